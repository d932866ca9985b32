// Stand-in for the app's server side (Back4App): seeds the rows the app's screens read, from settings.json (idempotent).
const { server: s, seed } = require('./settings.json');

const base = `http://${s.host}:${s.port}${s.mountPath}`;
const date = ms => ({ __type: 'Date', iso: new Date(Date.now() + ms).toISOString() });
const token = u => Buffer.from(JSON.stringify({ sub: u.sub, email: u.email, name: u.name, picture: u.picture })).toString('base64url');

async function rest(method, path, body) {
  const r = await fetch(base + path, { method, body: body && JSON.stringify(body),
    headers: { 'X-Parse-Application-Id': s.appId, 'X-Parse-Master-Key': s.masterKey, 'Content-Type': 'application/json' } });
  const j = await r.json();
  if (!r.ok || j.error) throw new Error(`${method} ${path}: ${JSON.stringify(j)}`);
  return j;
}

const userId = async sub => ((await rest('GET', `/users?where=${encodeURIComponent(JSON.stringify({ googleId: sub }))}`)).results[0] || {}).objectId;

async function fill(cls, rows) {
  if ((await rest('GET', `/classes/${cls}?limit=1`)).results.length) return;
  const requests = rows.map(body => ({ method: 'POST', path: `${s.mountPath}/classes/${cls}`, body }));
  await rest('POST', '/batch', { requests });
  console.log(`seeded ${rows.length} ${cls}`);
}

async function main() {
  // Users sign in through loginNew as the app does; a referred one carries its referrer's invite id.
  for (const u of seed.users) {
    if (await userId(u.sub)) continue;
    const playReferrer = u.referredBy ? `utm_source=invite&uid=${await userId(u.referredBy)}` : null;
    const { result } = await rest('POST', '/functions/loginNew', { accessToken: token(u), dataSet: '', appVersion: 1 << 30, playReferrer });
    if (result.code !== '200') throw new Error(`seed user ${u.sub}: ${JSON.stringify(result)}`);
  }
  const ids = {};
  for (const u of seed.users) ids[u.sub] = await userId(u.sub);
  await fill('LudoMatch', seed.LudoMatch);
  await fill('Tournament', seed.Tournament.map(t => ({ ...t, startsAt: date(-3600e3), endsAt: date(86400e3) })));
  await fill('TournamentRank', seed.TournamentRank);
  await fill('TournamentLeaderboard', seed.TournamentLeaderboard.map(({ user, ...r }) => (user ? { ...r, userId: ids[user] } : r)));
  await fill('FAQs', seed.FAQs);
  await fill('Rewards', seed.Rewards.map(r => ({ isActive: true, isDebug: false, isAccRequired: false, isOnce: false, country: 'ALL',
    version: 0, fees: 0, icon: '', image: '', instruction: '', account_text: '', input_type: 'text', input_length_min: 0,
    input_length_max: 0, ...r })));
}

main().catch(e => { console.error(e.message); process.exit(1); });
