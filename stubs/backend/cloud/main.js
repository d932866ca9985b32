// Stand-in for the app's server side (Back4App): the app's 11 cloud functions, written from its calls.
//
// Sign-in token (loginNew's accessToken = the sign-in stand-in's account id token):
//   base64url without padding of the UTF-8 JSON {"sub":"<google id>","email":"...","name":"...","picture":"<url or empty>"}.
//   Anything that does not decode to a JSON object with a non-empty string "sub" is answered with code "453".
// Codes: 200 done; 450 maintenance; 451 update needed (appVersion < minAppVersion); 452 restricted user;
//   453 sign-in/session invalid; 454 banned user or device; 400/402/404/409/422/429 a function's refusal.
// App state (maintenance, minAppVersion, updateUrl) is the Parse Config when set there, else settings.json.
const crypto = require('crypto');
const { app: settings } = require('../settings.json');

const master = { useMasterKey: true };
const ok = (message, extra) => ({ code: '200', message, ...extra });
const fail = (code, message) => ({ code: String(code), message });
const dayMs = 86400000;

function dayKey(tz, time = Date.now()) {
  try { return new Intl.DateTimeFormat('en-CA', { timeZone: tz || settings.timeZone }).format(time); }
  catch (e) { return new Intl.DateTimeFormat('en-CA', { timeZone: settings.timeZone }).format(time); }
}

async function appState(appVersion) {
  const cfg = (await Parse.Config.get(master)).attributes;
  const get = key => (cfg[key] !== undefined ? cfg[key] : settings[key]);
  if (get('maintenance')) return fail(450, 'We are under maintenance. Please come back later.');
  if ((Number(appVersion) || 0) < get('minAppVersion')) return { ...fail(451, 'A new version is available. Please update to continue.'), url: get('updateUrl') };
  return null;
}

function userState(user) {
  if (user.get('status') === 'banned') return fail(454, user.get('statusMessage') || 'This account is suspended.');
  if (user.get('status') === 'restricted') return fail(452, user.get('statusMessage') || 'This account is restricted.');
  return null;
}

async function me(req) {
  if (!req.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Invalid session token');
  return new Parse.Query(Parse.User).get(req.user.id, master);
}

// A row readable only by its owner, whose id sits in the String field `key`.
function own(cls, userId, data, key = 'user') {
  const row = new Parse.Object(cls);
  row.set({ ...data, [key]: userId });
  const acl = new Parse.ACL();
  acl.setReadAccess(userId, true);
  row.setACL(acl);
  return row.save(null, master);
}

const history = (user, title, coins, valueType = 'coins') => own('CoinsHistory', user.id, { title, coins, valueType });

// Daily counters are kept per the user's day.
function rollDay(user) {
  const today = dayKey(user.get('timezone'));
  if (user.get('counterDay') !== today) user.set({ counterDay: today, ludoPlayedToday: 0, watchVideoCount: settings.dailyVideoCount });
}

function decodeToken(token) {
  try {
    if (typeof token !== 'string' || !/^[A-Za-z0-9_-]+$/.test(token)) return null;
    const profile = JSON.parse(Buffer.from(token, 'base64url').toString('utf8'));
    return profile && typeof profile.sub === 'string' && profile.sub ? profile : null;
  } catch (e) { return null; }
}

// dataSet = P + Base64(AES-CBC(key, iv, P + json)), P = dynamicKeyLength chars (UtilsEncryptDecrypt).
function decryptDataSet(dataSet) {
  try {
    const prefixLength = Number(settings.dynamicKeyLength), key = Buffer.from(settings.key);
    const decipher = crypto.createDecipheriv(`aes-${key.length * 8}-cbc`, key, Buffer.from(settings.initVector));
    const text = Buffer.concat([decipher.update(Buffer.from(dataSet.slice(prefixLength).replace(/\s/g, ''), 'base64')), decipher.final()]).toString('utf8');
    return text.startsWith(dataSet.slice(0, prefixLength)) ? JSON.parse(text.slice(prefixLength)) : null;
  } catch (e) { return null; }
}

Parse.Cloud.define('initData', () =>
  ({ code: '200', customKey: settings.customKey, dynamicKeyLength: settings.dynamicKeyLength, key: settings.key, initVector: settings.initVector }));

Parse.Cloud.define('loginNew', async ({ params }) => {
  const state = await appState(params.appVersion);
  if (state) return state;
  const profile = decodeToken(params.accessToken);
  if (!profile) return fail(453, 'Invalid sign-in token.');
  const device = params.dataSet ? decryptDataSet(params.dataSet) : null;
  if (device && device.device_id && await new Parse.Query(Parse.User).equalTo('deviceId', String(device.device_id)).equalTo('status', 'banned').first(master)) {
    return fail(454, 'This device is suspended.');
  }
  let user = await new Parse.Query(Parse.User).equalTo('googleId', profile.sub).first(master);
  const isNew = !user;
  if (isNew) {
    user = new Parse.User();
    user.set({ username: profile.email || profile.sub, googleId: profile.sub, coins: settings.newUserCoins, paisa: settings.newUserPaisa, referCoins: 0, referCount: 0,
      watchVideoCount: settings.dailyVideoCount, ludoPlayedToday: 0, gamesPlayed: 0, streak: 0, streakBadges: [], status: 'active',
      group: settings.group, country: settings.country, brand: '', model: '', advertisingId: '', playReferrer: params.playReferrer || '' });
  } else {
    const refused = userState(user);
    if (refused) return refused;
  }
  user.set({ full_name: profile.name || '', photo_url: profile.picture || '' });
  if (device) {
    user.set({ dataSet: device, deviceId: String(device.device_id || ''), timezone: String(device.timezone || ''),
      brand: String(device.brand || ''), model: String(device.model || ''), advertisingId: String(device.advertisingId || '') });
  }
  const password = crypto.randomBytes(24).toString('hex');
  user.setPassword(password);
  await user.save(null, master);
  if (isNew) {
    if (settings.welcomeScratchCoins) await own('ScratchCard', user.id, { coins: settings.welcomeScratchCoins, isCollected: false });
    const referrerId = new URLSearchParams(params.playReferrer || '').get('uid');
    const referrer = referrerId && referrerId !== user.id && await new Parse.Query(Parse.User).get(referrerId, master).catch(() => null);
    if (referrer) {
      referrer.increment('referCount');
      await referrer.save(null, master);
      await own('Referrals', referrer.id, { name: profile.name || user.getUsername(), coins: 0, paisa: 0, status: 'Pending', referred: user.id }, 'referBy');
    }
  }
  const session = await Parse.User.logIn(user.getUsername(), password);
  return ok('Signed in', { sessionToken: session.getSessionToken() });
});

Parse.Cloud.define('getDataNew', async req => {
  if (!req.user) return fail(453, 'Please sign in again.');
  const state = await appState(req.params.appVersion);
  if (state) return state;
  const user = await me(req);
  const refused = userState(user);
  if (refused) return refused;
  rollDay(user);
  if (user.dirty()) await user.save(null, master);
  const reviewedAt = user.get('reviewedAt');
  return ok('Success', {
    userIp: req.ip,
    badgesCoins: settings.badgesCoins,
    referQuestions: JSON.stringify(settings.referQuestions),
    status: user.get('status'),
    isTestMode: settings.isTestMode,
    day7Streak: settings.day7Streak,
    shouldShowReviewUI: user.get('reviewState') !== 'rated' && (user.get('gamesPlayed') || 0) >= settings.reviewAfterGames &&
      (!reviewedAt || Date.now() - reviewedAt.getTime() > settings.reviewAgainDays * dayMs),
    isRateDirect: settings.isRateDirect,
    token: user.get('ludoToken') || '',
    isPlaytimeShow: settings.isPlaytimeShow,
    videoCoins: settings.videoCoins,
    isUnderReview: settings.isUnderReview,
    dailyMaxLudoGame: settings.dailyMaxLudoGame,
  });
});

Parse.Cloud.define('getRRData', async req => {
  const user = await me(req);
  const query = new Parse.Query('Rewards').equalTo('isActive', true).lessThanOrEqualTo('version', Number(req.params.appVersion) || 0)
    .containedIn('country', [user.get('country'), 'ALL']).ascending('priority').addAscending('order_value').limit(1000);
  if (!req.params.isDebug) query.equalTo('isDebug', false);
  return ok('Success', { data: await query.find(master) });
});

Parse.Cloud.define('getLudoToken', async req => {
  const user = await me(req);
  const match = await new Parse.Query('LudoMatch').equalTo('contestId', String(req.params.contestId)).equalTo('isActive', true).first(master);
  if (!match || (match.get('isDebug') && !req.params.isDebug)) return fail(404, 'This contest is not available.');
  rollDay(user);
  if (user.get('ludoPlayedToday') >= settings.dailyMaxLudoGame) return fail(429, 'You have played the most games for today.');
  const fees = match.get('fees') || 0;
  if ((user.get('coins') || 0) < fees) return fail(402, 'Insufficient coins.');
  const token = crypto.randomBytes(16).toString('hex');
  if (fees) user.increment('coins', -fees); // a zero Increment reaches LiveQuery as coins 0
  user.increment('ludoPlayedToday');
  user.increment('gamesPlayed');
  user.set('ludoToken', token);
  await user.save(null, master);
  await own('LudoGame', user.id, { contestId: match.get('contestId'), token, fees, prize: match.get('prize') });
  if (fees) await history(user, `Joined ${match.get('type')}`, -fees);
  const [lo, hi] = settings.matchScratchCoins;
  await own('ScratchCard', user.id, { coins: crypto.randomInt(lo, hi + 1), isCollected: false });
  return ok(token);
});

Parse.Cloud.define('redeemReward', async req => {
  const user = await me(req);
  const { reward_no, userInput = '' } = req.params;
  const reward = await new Parse.Query('Rewards').equalTo('reward_no', String(reward_no)).equalTo('isActive', true).first(master);
  if (!reward) return fail(404, 'This reward is not available.');
  const input = String(userInput).trim();
  if (reward.get('isAccRequired') && (input.length < (reward.get('input_length_min') || 1) || (reward.get('input_length_max') && input.length > reward.get('input_length_max')))) {
    return fail(422, `Please enter a valid ${reward.get('account_text') || 'account'}.`);
  }
  if (reward.get('isOnce') && await new Parse.Query('RewardsHistory').equalTo('user', user.id).equalTo('reward_no', reward.get('reward_no'))
    .containedIn('status', ['Pending', 'Paid']).first(master)) return fail(409, 'You have already redeemed this reward.');
  const price = reward.get('coin');
  if ((user.get('paisa') || 0) < price) return fail(402, 'Insufficient balance.');
  const buyCoins = reward.get('game') === 'Buy Coins';
  user.increment('paisa', -price);
  if (buyCoins) user.increment('coins', reward.get('inr'));
  await user.save(null, master);
  await own('RewardsHistory', user.id, { reward_no: reward.get('reward_no'), isAccountRequired: !!reward.get('isAccRequired'), icon: reward.get('icon'),
    game: reward.get('game'), name: reward.get('name'), code: '', pin: '', note: reward.get('instruction') || '', input_value: reward.get('input_value'),
    account: reward.get('isAccRequired') ? input : '', status: buyCoins ? 'Paid' : 'Pending' });
  await history(user, `Redeemed ${reward.get('name')}`, -price, 'paisa');
  if (buyCoins) await history(user, `Bought ${reward.get('name')}`, reward.get('inr'));
  return ok('Your request has been submitted.');
});

Parse.Cloud.define('creditStreak', async req => {
  const user = await me(req);
  const tz = user.get('timezone'), today = dayKey(tz);
  if (user.get('streakDay') === today) return fail(409, "Today's streak is already completed.");
  const streak = user.get('streakDay') === dayKey(tz, Date.now() - dayMs) ? (user.get('streak') || 0) + 1 : 1;
  const badges = user.get('streakBadges') || [];
  let coins = streak % 7 === 0 ? settings.day7Streak : 0;
  for (const [id, badgeCoins] of Object.entries(settings.badgesCoins)) {
    if (streak >= parseInt(id.slice(3), 10) && !badges.includes(id)) { badges.push(id); coins += badgeCoins; }
  }
  user.set({ streak, streakDay: today, streakBadges: badges });
  if (coins) user.increment('coins', coins);
  await user.save(null, master);
  if (coins) await history(user, `Day ${streak} streak`, coins);
  return ok(`Day ${streak} streak completed.`, { streak, coins });
});

Parse.Cloud.define('claimScratchCard', async req => {
  const user = await me(req);
  const card = await new Parse.Query('ScratchCard').equalTo('user', user.id).equalTo('objectId', String(req.params.scratchCardId)).first(master);
  if (!card) return fail(404, 'Scratch card not found.');
  if (card.get('isCollected')) return fail(409, 'This scratch card is already collected.');
  card.set({ isCollected: true, collectedAt: new Date() });
  await card.save(null, master);
  user.increment('coins', card.get('coins'));
  await user.save(null, master);
  await history(user, 'Scratch card', card.get('coins'));
  return ok(`${card.get('coins')} coins credited.`);
});

Parse.Cloud.define('registerLog', async req => {
  const log = new Parse.Object('AppLog');
  await log.save({ user: req.user ? req.user.id : '', code: String(req.params.code), message: String(req.params.message) }, master);
  return ok('Logged');
});

Parse.Cloud.define('deleteAccount', async req => {
  const user = await me(req);
  for (const cls of ['ScratchCard', 'CoinsHistory', 'RewardsHistory', 'LudoGame']) {
    await Parse.Object.destroyAll(await new Parse.Query(cls).equalTo('user', user.id).limit(10000).find(master), master);
  }
  await Parse.Object.destroyAll(await new Parse.Query('_Session').equalTo('user', user).find(master), master);
  await user.destroy(master);
  return ok('Account deleted');
});

Parse.Cloud.define('setReviewed', async req => {
  const user = await me(req);
  if (!['rated', 'skipped'].includes(req.params.state)) return fail(400, 'Unknown review state.');
  user.set({ reviewState: req.params.state, reviewedAt: new Date() });
  await user.save(null, master);
  return ok('Saved');
});
