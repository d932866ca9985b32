// Stand-in for the app's server side (Back4App): seeds the rows the app's screens read, from settings.json (idempotent).
const { server, seed } = require('./settings.json');

const base = `http://${server.host}:${server.port}${server.mountPath}`;
const date = ms => ({ __type: 'Date', iso: new Date(Date.now() + ms).toISOString() });
const token = user => Buffer.from(JSON.stringify({ sub: user.sub, email: user.email, name: user.name, picture: user.picture })).toString('base64url');

async function rest(method, path, body) {
  const response = await fetch(base + path, { method, body: body && JSON.stringify(body),
    headers: { 'X-Parse-Application-Id': server.appId, 'X-Parse-Master-Key': server.masterKey, 'Content-Type': 'application/json' } });
  const json = await response.json();
  if (!response.ok || json.error) throw new Error(`${method} ${path}: ${JSON.stringify(json)}`);
  return json;
}

const userId = async sub => ((await rest('GET', `/users?where=${encodeURIComponent(JSON.stringify({ googleId: sub }))}`)).results[0] || {}).objectId;

async function fill(cls, rows) {
  if ((await rest('GET', `/classes/${cls}?limit=1`)).results.length) return;
  const requests = rows.map(body => ({ method: 'POST', path: `${server.mountPath}/classes/${cls}`, body }));
  await rest('POST', '/batch', { requests });
  console.log(`seeded ${rows.length} ${cls}`);
}

async function main() {
  // Users sign in through loginNew as the app does; a referred one carries its referrer's invite id.
  for (const user of seed.users) {
    if (await userId(user.sub)) continue;
    const playReferrer = user.referredBy ? `utm_source=invite&uid=${await userId(user.referredBy)}` : null;
    const { result } = await rest('POST', '/functions/loginNew', { accessToken: token(user), dataSet: '', appVersion: 1 << 30, playReferrer });
    if (result.code !== '200') throw new Error(`seed user ${user.sub}: ${JSON.stringify(result)}`);
  }
  const ids = {};
  for (const user of seed.users) ids[user.sub] = await userId(user.sub);
  await fill('LudoMatch', seed.LudoMatch);
  await fill('Tournament', seed.Tournament.map(tournament => ({ ...tournament, startsAt: date(-3600e3), endsAt: date(86400e3) })));
  await fill('TournamentRank', seed.TournamentRank);
  await fill('TournamentLeaderboard', seed.TournamentLeaderboard.map(({ user, ...row }) => (user ? { ...row, userId: ids[user] } : row)));
  await fill('FAQs', seed.FAQs);
  await fill('Rewards', seed.Rewards.map(reward => ({ isActive: true, isDebug: false, isAccRequired: false, isOnce: false, country: 'ALL',
    version: 0, fees: 0, icon: '', image: '', instruction: '', account_text: '', input_type: 'text', input_length_min: 0,
    input_length_max: 0, ...reward })));
}

main().catch(e => { console.error(e.message); process.exit(1); });
