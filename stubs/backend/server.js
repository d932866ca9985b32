// Stand-in for the app's server side (Back4App): parse-server with LiveQuery on local PostgreSQL.
process.env.PARSE_SERVER_LOGS_FOLDER = 'null'; // console log only (start.sh writes it to a file)
const http = require('http');
const express = require('express');
const { ParseServer } = require('parse-server');
const { server } = require('./settings.json');

const userRead = { find: { requiresAuthentication: true }, get: { requiresAuthentication: true },
  count: {}, create: {}, update: {}, delete: {}, addField: {}, protectedFields: {} };
const publicRead = { ...userRead, find: { '*': true }, get: { '*': true } };
const masterOnly = { ...userRead, find: {}, get: {} };
// Fields the app or the cloud code filters on must exist before the first row (PostgreSQL rejects unknown columns).
const def = (classLevelPermissions, className, fields = '') => ({ className, classLevelPermissions,
  fields: Object.fromEntries(fields.split(' ').filter(Boolean).map(field => field.split(':')).map(([name, type]) => [name, { type: type || 'String' }])) });

async function main() {
  const api = new ParseServer({
    databaseURI: server.databaseURI,
    appId: server.appId,
    clientKey: server.clientKey,
    masterKey: server.masterKey,
    masterKeyIps: ['127.0.0.1', '::1'],
    serverURL: `http://${server.host}:${server.port}${server.mountPath}`,
    cloud: __dirname + '/cloud/main.js',
    liveQuery: { classNames: ['_User', 'ScratchCard'] },
    allowClientClassCreation: false,
    schema: {
      definitions: [
        def(userRead, '_User', 'googleId deviceId status'),
        def(userRead, 'ScratchCard', 'user isCollected:Boolean coins:Number'),
        def(userRead, 'RewardsHistory', 'user reward_no status'),
        def(userRead, 'CoinsHistory', 'user valueType'),
        def(userRead, 'Referrals', 'referBy'),
        def(publicRead, 'LudoMatch', 'contestId isActive:Boolean isDebug:Boolean fees:Number'),
        def(publicRead, 'Tournament', 'type round:Number'),
        def(publicRead, 'TournamentLeaderboard', 'tournamentId userId isOver:Boolean round:Number value:Number'),
        def(publicRead, 'TournamentRank', 'tournamentId prize:Number'),
        def(publicRead, 'FAQs', 'type'),
        def(masterOnly, 'Rewards', 'reward_no country isActive:Boolean isDebug:Boolean version:Number priority:Number order_value:Number'),
        def(masterOnly, 'LudoGame', 'user'),
        def(masterOnly, 'AppLog', 'user'),
      ],
      lockSchemas: false,
    },
  });
  await api.start();
  const app = express();
  app.use(server.mountPath, api.app);
  const httpServer = http.createServer(app);
  httpServer.listen(server.port, server.host, () => console.log(`parse-server on ${server.host}:${server.port}${server.mountPath}`));
  await ParseServer.createLiveQueryServer(httpServer);
}

main().catch(e => { console.error(e); process.exit(1); });
