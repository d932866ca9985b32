// Tests of the stand-in cloud code (stand-in for the app's server side) over REST, against the server start.sh runs.
const test = require('node:test');
const assert = require('node:assert');
const { server: s, app: A } = require('../settings.json');

const base = `http://${s.host}:${s.port}${s.mountPath}`;
const headers = (session, master) => ({ 'X-Parse-Application-Id': s.appId, 'Content-Type': 'application/json',
  ...(master ? { 'X-Parse-Master-Key': s.masterKey } : { 'X-Parse-Client-Key': s.clientKey }),
  ...(session ? { 'X-Parse-Session-Token': session } : {}) });
const rest = async (method, path, body, session, master) =>
  (await fetch(base + path, { method, headers: headers(session, master), body: body && JSON.stringify(body) })).json();
const fn = async (name, params, session) => (await rest('POST', `/functions/${name}`, params || {}, session)).result;
const master = (method, path, body) => rest(method, path, body, null, true);
const token = o => Buffer.from(JSON.stringify(o)).toString('base64url');
const me = session => rest('GET', '/users/me', null, session);
let n = 0;
async function login() {
  const r = await fn('loginNew', { accessToken: token({ sub: `t-${Date.now()}-${n++}`, email: '', name: 'Tester', picture: '' }), dataSet: '', appVersion: 1 });
  assert.strictEqual(r.code, '200');
  return r.sessionToken;
}

test('loginNew rejects malformed tokens and signs the same Google id into one user', async () => {
  for (const bad of ['not a token!', Buffer.from('{oops').toString('base64url'), token({ email: 'x@y.z' }), token({ sub: '' }), null]) {
    assert.strictEqual((await fn('loginNew', { accessToken: bad, dataSet: '', appVersion: 1 })).code, '453');
  }
  const t = token({ sub: `same-${Date.now()}`, email: `same${Date.now()}@test.local`, name: 'Same', picture: '' });
  const a = await fn('loginNew', { accessToken: t, dataSet: '', appVersion: 1 });
  const b = await fn('loginNew', { accessToken: t, dataSet: '', appVersion: 1 });
  assert.strictEqual((await me(a.sessionToken)).code, 209, 'a new sign-in replaces the older session');
  const u = await me(b.sessionToken);
  assert.deepStrictEqual([u.full_name, u.coins, u.streakBadges], ['Same', A.newUserCoins, []]);
});

test('getDataNew answers 200 with typed values, and 450-454 from app and user state', async () => {
  const session = await login();
  const ok = await fn('getDataNew', { appVersion: 1 }, session);
  assert.strictEqual(ok.code, '200');
  assert.deepStrictEqual(ok.badgesCoins, A.badgesCoins);
  assert.strictEqual(JSON.parse(ok.referQuestions).length, 3);
  assert.deepStrictEqual([typeof ok.isUnderReview, ok.dailyMaxLudoGame, ok.videoCoins], ['boolean', A.dailyMaxLudoGame, A.videoCoins]);
  assert.strictEqual((await fn('getDataNew', { appVersion: 1 })).code, '453');
  const id = (await me(session)).objectId;
  try {
    await master('PUT', '/config', { params: { minAppVersion: 5 } });
    const old = await fn('getDataNew', { appVersion: 4 }, session);
    assert.deepStrictEqual([old.code, old.url], ['451', A.updateUrl]);
    await master('PUT', '/config', { params: { maintenance: true } });
    assert.strictEqual((await fn('getDataNew', { appVersion: 9 }, session)).code, '450');
  } finally {
    await master('PUT', '/config', { params: { maintenance: { __op: 'Delete' }, minAppVersion: { __op: 'Delete' } } });
  }
  await master('PUT', `/users/${id}`, { status: 'restricted' });
  assert.strictEqual((await fn('getDataNew', { appVersion: 1 }, session)).code, '452');
  await master('PUT', `/users/${id}`, { status: 'banned' });
  assert.strictEqual((await fn('getDataNew', { appVersion: 1 }, session)).code, '454');
});

test('redeemReward refuses an insufficient balance, then deducts and records once', async () => {
  const session = await login();
  assert.strictEqual((await fn('redeemReward', { reward_no: 'UPI50', userInput: 'tester@upi', appVersion: 1 }, session)).code, '402');
  assert.strictEqual((await me(session)).paisa, A.newUserPaisa);
  assert.strictEqual((await fn('redeemReward', { reward_no: 'GP10', userInput: '', appVersion: 1 }, session)).code, '200');
  const u = await me(session);
  assert.strictEqual(u.paisa, A.newUserPaisa - 10);
  const where = encodeURIComponent(JSON.stringify({ user: u.objectId }));
  const rows = (await rest('GET', `/classes/RewardsHistory?where=${where}`, null, session)).results;
  assert.deepStrictEqual(rows.map(r => [r.reward_no, r.status, r.account]), [['GP10', 'Pending', '']]);
  assert.strictEqual((await rest('GET', `/classes/CoinsHistory?where=${where}`, null, session)).results[0].valueType, 'paisa');
  assert.strictEqual((await fn('redeemReward', { reward_no: 'GP10', userInput: '', appVersion: 1 }, session)).code, '409');
});

test('claimScratchCard credits a card once', async () => {
  const session = await login();
  const card = (await rest('GET', '/classes/ScratchCard', null, session)).results[0];
  assert.strictEqual(card.isCollected, false);
  assert.strictEqual((await fn('claimScratchCard', { scratchCardId: card.objectId }, session)).code, '200');
  assert.strictEqual((await fn('claimScratchCard', { scratchCardId: card.objectId }, session)).code, '409');
  assert.strictEqual((await me(session)).coins, A.newUserCoins + card.coins);
});

test('creditStreak credits once a day and grants the tier id badge on day 7', async () => {
  const session = await login();
  assert.strictEqual((await fn('creditStreak', {}, session)).code, '200');
  assert.strictEqual((await fn('creditStreak', {}, session)).code, '409');
  const u = await me(session);
  const yesterday = new Intl.DateTimeFormat('en-CA', { timeZone: A.timeZone }).format(Date.now() - 86400000);
  await master('PUT', `/users/${u.objectId}`, { streak: 6, streakDay: yesterday });
  const r = await fn('creditStreak', {}, session);
  assert.deepStrictEqual([r.code, r.streak], ['200', 7]);
  const after = await me(session);
  assert.deepStrictEqual(after.streakBadges, ['day7']);
  assert.strictEqual(after.coins, u.coins + A.badgesCoins.day7 + A.day7Streak);
});
