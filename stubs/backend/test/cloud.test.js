// Tests of the stand-in cloud code (stand-in for the app's server side) over REST, against the server start.sh runs.
const test = require('node:test');
const assert = require('node:assert');
const { server, app: settings } = require('../settings.json');

const base = `http://${server.host}:${server.port}${server.mountPath}`;
const headers = (session, master) => ({ 'X-Parse-Application-Id': server.appId, 'Content-Type': 'application/json',
  ...(master ? { 'X-Parse-Master-Key': server.masterKey } : { 'X-Parse-Client-Key': server.clientKey }),
  ...(session ? { 'X-Parse-Session-Token': session } : {}) });
const rest = async (method, path, body, session, master) =>
  (await fetch(base + path, { method, headers: headers(session, master), body: body && JSON.stringify(body) })).json();
const fn = async (name, params, session) => (await rest('POST', `/functions/${name}`, params || {}, session)).result;
const master = (method, path, body) => rest(method, path, body, null, true);
const token = profile => Buffer.from(JSON.stringify(profile)).toString('base64url');
const me = session => rest('GET', '/users/me', null, session);
let logins = 0;
async function login() {
  const result = await fn('loginNew', { accessToken: token({ sub: `t-${Date.now()}-${logins++}`, email: '', name: 'Tester', picture: '' }), dataSet: '', appVersion: 1 });
  assert.strictEqual(result.code, '200');
  return result.sessionToken;
}

test('loginNew rejects malformed tokens and signs the same Google id into one user', async () => {
  for (const bad of ['not a token!', Buffer.from('{oops').toString('base64url'), token({ email: 'x@y.z' }), token({ sub: '' }), null]) {
    assert.strictEqual((await fn('loginNew', { accessToken: bad, dataSet: '', appVersion: 1 })).code, '453');
  }
  const sameToken = token({ sub: `same-${Date.now()}`, email: `same${Date.now()}@test.local`, name: 'Same', picture: '' });
  const first = await fn('loginNew', { accessToken: sameToken, dataSet: '', appVersion: 1 });
  const second = await fn('loginNew', { accessToken: sameToken, dataSet: '', appVersion: 1 });
  assert.strictEqual((await me(first.sessionToken)).code, 209, 'a new sign-in replaces the older session');
  const user = await me(second.sessionToken);
  assert.deepStrictEqual([user.full_name, user.coins, user.streakBadges], ['Same', settings.newUserCoins, []]);
});

test('getDataNew answers 200 with typed values, and 450-454 from app and user state', async () => {
  const session = await login();
  const ok = await fn('getDataNew', { appVersion: 1 }, session);
  assert.strictEqual(ok.code, '200');
  assert.deepStrictEqual(ok.badgesCoins, settings.badgesCoins);
  assert.strictEqual(JSON.parse(ok.referQuestions).length, 3);
  assert.deepStrictEqual([typeof ok.isUnderReview, ok.dailyMaxLudoGame, ok.videoCoins], ['boolean', settings.dailyMaxLudoGame, settings.videoCoins]);
  assert.strictEqual((await fn('getDataNew', { appVersion: 1 })).code, '453');
  const id = (await me(session)).objectId;
  try {
    await master('PUT', '/config', { params: { minAppVersion: 5 } });
    const old = await fn('getDataNew', { appVersion: 4 }, session);
    assert.deepStrictEqual([old.code, old.url], ['451', settings.updateUrl]);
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
  assert.strictEqual((await me(session)).paisa, settings.newUserPaisa);
  assert.strictEqual((await fn('redeemReward', { reward_no: 'GP10', userInput: '', appVersion: 1 }, session)).code, '200');
  const user = await me(session);
  assert.strictEqual(user.paisa, settings.newUserPaisa - 10);
  const where = encodeURIComponent(JSON.stringify({ user: user.objectId }));
  const rows = (await rest('GET', `/classes/RewardsHistory?where=${where}`, null, session)).results;
  assert.deepStrictEqual(rows.map(row => [row.reward_no, row.status, row.account]), [['GP10', 'Pending', '']]);
  assert.strictEqual((await rest('GET', `/classes/CoinsHistory?where=${where}`, null, session)).results[0].valueType, 'paisa');
  assert.strictEqual((await fn('redeemReward', { reward_no: 'GP10', userInput: '', appVersion: 1 }, session)).code, '409');
});

test('claimScratchCard credits a card once', async () => {
  const session = await login();
  const card = (await rest('GET', '/classes/ScratchCard', null, session)).results[0];
  assert.strictEqual(card.isCollected, false);
  assert.strictEqual((await fn('claimScratchCard', { scratchCardId: card.objectId }, session)).code, '200');
  assert.strictEqual((await fn('claimScratchCard', { scratchCardId: card.objectId }, session)).code, '409');
  assert.strictEqual((await me(session)).coins, settings.newUserCoins + card.coins);
});

test('creditStreak credits once a day and grants the tier id badge on day 7', async () => {
  const session = await login();
  assert.strictEqual((await fn('creditStreak', {}, session)).code, '200');
  assert.strictEqual((await fn('creditStreak', {}, session)).code, '409');
  const user = await me(session);
  const yesterday = new Intl.DateTimeFormat('en-CA', { timeZone: settings.timeZone }).format(Date.now() - 86400000);
  await master('PUT', `/users/${user.objectId}`, { streak: 6, streakDay: yesterday });
  const result = await fn('creditStreak', {}, session);
  assert.deepStrictEqual([result.code, result.streak], ['200', 7]);
  const after = await me(session);
  assert.deepStrictEqual(after.streakBadges, ['day7']);
  assert.strictEqual(after.coins, user.coins + settings.badgesCoins.day7 + settings.day7Streak);
});
