/*
 * Exercises AppRepository against the local backend: streak badges and their one-time sheets, top
 * offers in the coins tab, FAQs, the encrypted device data set, rewards, account history, and the
 * repository's timing and counting rules. Most checks subscribe to a LiveData with observeForever
 * and copy its latest value into a one-slot array. They then await until the value has the
 * expected shape, because the repository fills it from background work. Server state changes
 * through masterRequest, so the app sees it as it would a change made elsewhere, and the same
 * singleton is read back after each change.
 */
package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.albelor.ludorewards.enums.HistoryTypeEnum;
import com.albelor.ludorewards.models.AccountHistory;
import com.albelor.ludorewards.models.DaysStreak;
import com.albelor.ludorewards.models.FAQ;
import com.albelor.ludorewards.models.Redeem;
import com.albelor.ludorewards.models.RewardList;
import com.albelor.ludorewards.models.Scratch;
import com.albelor.ludorewards.models.Streak;
import com.albelor.ludorewards.utils.UtilsSystemInfo;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


/** Issue 4's jobs through AppRepository, as MainActivity and the splash join it. */
public class RepositoryJobsTest extends AppTestBase {

    /**
     * Sign-in has to come before getInstance so the repository starts with a current user.
     */
    private static AppRepository signedInRepository(String area) throws Exception {
        initParse();
        signIn("t-" + area + "-" + UUID.randomUUID());
        return AppRepository.getInstance(context());
    }

    private static List<Streak> streaks(AppRepository repository) throws Exception {
        // A one-slot array lets the observer lambda pass the list back; waiting for six entries
        // skips any partial list posted earlier.
        List<Streak>[] out = new List[1];
        repository.getLocalStreaks().observeForever(list -> out[0] = list);
        await(() -> out[0] != null && out[0].size() == 6);
        return out[0];
    }

    private static Streak streak(AppRepository repository, String id) throws Exception {
        // Returns null when no streak has the id, which makes the callers' isAcquired calls throw;
        // the awaits catch that and try again.
        for (Streak s : streaks(repository)) if (s.getId().equals(id)) return s;
        return null;
    }

    @Test
    public void streakBadgeSheetShownOnce() throws Exception {
        String sub = "t-data-streak-" + UUID.randomUUID();
        initParse();
        String id = signIn(sub).getObjectId();
        // a badge held before this start: first load marks it acquired with its sheet already shown
        masterRequest("PUT", "users/" + id, new JSONObject().put("streakBadges", new JSONArray().put("day15")));
        MainActivity activity = startSignedIn(sub);
        AppRepository repository = AppRepository.getInstance(context());
        await(() -> repository.getLiveUser().getValue() != null);
        await(() -> {
            try {
                return streak(repository, "day15").isAcquired();
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(streak(repository, "day15").isDialogShown());
        // No sheet appears, since a badge held at start counts as already shown.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("StreakCollectedBottomSheet"));

        // a badge won while the app runs: the live update brings its sheet, once
        masterRequest("PUT", "users/" + id, new JSONObject().put("streakBadges", new JSONArray().put("day15").put("day7")));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("StreakCollectedBottomSheet") != null);
        assertEquals("7 Days Streak", activity.getSupportFragmentManager().findFragmentByTag("StreakCollectedBottomSheet").getArguments().getString("title"));
        // each badge is written on its own thread, so an emission before the shown-mark lands may stack one more sheet
        await(() -> {
            androidx.fragment.app.Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("StreakCollectedBottomSheet");
            if (sheet != null) ((androidx.fragment.app.DialogFragment) sheet).dismiss();
            try {
                return sheet == null && streak(repository, "day7").isDialogShown();
            } catch (Exception e) {
                return false;
            }
        });
        // A later, unrelated coins change makes the repository emit the user again, and the sheet
        // must not come back for badges already shown.
        masterRequest("PUT", "users/" + id, new JSONObject().put("coins", 77));
        await(() -> repository.getLiveUser().getValue().getInt("coins") == 77);
        // The always-true await lets queued main-thread work run before the check.
        await(() -> true);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("StreakCollectedBottomSheet"));
    }

    @Test
    public void topOffersReachCoinsTab() throws Exception {
        String sub = "t-data-offers-" + UUID.randomUUID();
        HashMap<String, Object> offer = new HashMap<>();
        String title = "Offer " + UUID.randomUUID();
        offer.put("getObjectId", "o1");
        offer.put("title", title);
        offer.put("coins", 40);
        offer.put("url", "https://offer.example/o1");
        // The three offers differ only by id, so the row at position 0 is the one with id o1.
        topoffers.TopOffersNetwork.placeOffer(offer);
        for (int i = 2; i <= 3; i++) {
            HashMap<String, Object> more = new HashMap<>(offer);
            more.put("getObjectId", "o" + i);
            topoffers.TopOffersNetwork.placeOffer(more);
        }
        MainActivity activity = startSignedIn(sub);
        navController(activity).navigate(R.id.navigation_coins);
        await(() -> destination(activity) == R.id.navigation_coins);
        androidx.recyclerview.widget.RecyclerView list = screen(activity).getView().findViewById(R.id.topOffersRecyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        screen(activity).getView().findViewById(R.id.topOffersBtn).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        View row = row(list, 0);
        assertTrue(shows(row, context().getString(R.string.setCoins, "40")));
        // the end cards take the wider outer margin; a first card rebound in the middle drops it
        int wide = context().getResources().getDimensionPixelSize(R.dimen.horizontal_margin);
        int last = list.getAdapter().getItemCount() - 1;
        ViewGroup.MarginLayoutParams first = (ViewGroup.MarginLayoutParams) row.getLayoutParams();
        assertEquals(wide, first.leftMargin);
        assertEquals(wide, ((ViewGroup.MarginLayoutParams) row(list, last).getLayoutParams()).rightMargin);
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals(first.topMargin, first.leftMargin);
        assertEquals(first.topMargin, first.rightMargin);
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(list.findViewHolderForAdapterPosition(0), 0);
        // a tap opens the offer's detail sheet, the offer id under "subtitle"
        row.performClick();
        await(() -> sheet(activity, "TopOfferDetailBottomSheet") != null);
        assertEquals("o1", sheet(activity, "TopOfferDetailBottomSheet").getArguments().getString("subtitle"));
    }

    @Test
    public void faqsDataSetRewardsAndHistory() throws Exception {
        AppRepository repository = signedInRepository("data");
        // rewards not loaded yet
        assertNull(repository.getRedeemSubListStatic("Buy Coins"));

        repository.getFAQs();
        List<FAQ>[] referral = new List[1], all = new List[1];
        repository.getLocalFAQs("referral").observeForever(l -> referral[0] = l);
        repository.getLocalFAQs("all").observeForever(l -> all[0] = l);
        // Waits for both filtered lists: three FAQs in all and one under referral.
        await(() -> all[0] != null && all[0].size() == 3 && referral[0] != null && referral[0].size() == 1);
        assertEquals("r1", referral[0].get(0).getFaqId());

        // the device data set, encrypted with initData's key
        AtomicBoolean stored = new AtomicBoolean();
        repository.getInitData(new com.albelor.ludorewards.callbacks.OnServerCallback() {
            @Override public void onSuccess() { stored.set(true); }
            @Override public void onFailed() { }
            @Override public void isProgressing(boolean state) { }
        });
        await(stored::get);
        // Calling initData again returns the key, IV and prefix length the repository stored.
        Map<String, Object> init = ParseCloud.callFunction("initData", new HashMap<>());
        int prefixLength = Integer.parseInt(init.get("dynamicKeyLength").toString());
        String dataSet = repository.getDataSet();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(init.get("key").toString().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(init.get("initVector").toString().getBytes(StandardCharsets.UTF_8)));
        // The data set is a prefix of dynamicKeyLength characters followed by Base64 AES/CBC
        // ciphertext. The decrypted text repeats that prefix before the device JSON, so with a
        // length of 3 the JSON starts at index 3.
        String text = new String(cipher.doFinal(Base64.decode(dataSet.substring(prefixLength), Base64.DEFAULT)), StandardCharsets.UTF_8);
        assertTrue(text.startsWith(dataSet.substring(0, prefixLength)));
        JSONObject device = new JSONObject(text.substring(prefixLength));
        UtilsSystemInfo info = new UtilsSystemInfo(context());
        assertEquals(info.getBrand(), device.getString("brand"));
        assertEquals(info.getModel(), device.getString("model"));
        assertEquals(info.getTimeZone(), device.getString("timezone"));
        assertEquals(info.getAppVersionCode(), device.getInt("appVersionCode"));

        // rewards grouped by game, a sub list by title
        repository.fetchRedeemRewardsList();
        await(() -> repository.getRedeemList().getValue() != null && repository.rewardListLiveData.getValue() != null);
        HashSet<String> games = new HashSet<>();
        for (RewardList reward : repository.rewardListLiveData.getValue()) games.add(reward.getGame());
        List<Redeem> redeem = repository.getRedeemList().getValue();
        // The redeem list has one entry per distinct game, so it has fewer entries than rewards
        // when a game has several rewards.
        assertEquals(games.size(), redeem.size());
        assertTrue(redeem.size() < repository.rewardListLiveData.getValue().size());
        List<RewardList>[] buyCoins = new List[1];
        repository.getRedeemSubList("Buy Coins").observeForever(l -> buyCoins[0] = l);
        await(() -> buyCoins[0] != null);
        assertEquals(2, buyCoins[0].size());

        // coins and paisa history split by valueType; rows without one dropped
        String user = ParseUser.getCurrentUser().getObjectId();
        // The rows need an ACL readable by the user because they are written with the master key
        // but read as that user.
        JSONObject acl = new JSONObject().put(user, new JSONObject().put("read", true));
        masterRequest("POST", "classes/CoinsHistory", new JSONObject().put("user", user).put("title", "c").put("coins", 5).put("valueType", "coins").put("ACL", acl));
        masterRequest("POST", "classes/CoinsHistory", new JSONObject().put("user", user).put("title", "p").put("coins", 2.5).put("valueType", "paisa").put("ACL", acl));
        // This row has no valueType, so it belongs to neither list.
        masterRequest("POST", "classes/CoinsHistory", new JSONObject().put("user", user).put("title", "x").put("coins", 1).put("ACL", acl));
        List<AccountHistory>[] coins = new List[1], paisa = new List[1];
        boolean[] progressing = new boolean[1];
        repository.getAccountHistory(true, HistoryTypeEnum.COINS_HISTORY, state -> { }).observeForever(l -> coins[0] = l);
        // without a refresh no query runs, and no progress is left showing
        repository.getAccountHistory(false, HistoryTypeEnum.PAISA_HISTORY, state -> progressing[0] = state).observeForever(l -> paisa[0] = l);
        await(() -> coins[0] != null && paisa[0] != null);
        // The paisa query has no refresh, so the progress callback must not be left at true.
        assertFalse(progressing[0]);
        assertEquals(1, coins[0].size());
        assertEquals(5, coins[0].get(0).getCoins().intValue());
        assertEquals(1, paisa[0].size());
        assertEquals(2.5, paisa[0].get(0).getCoins().doubleValue(), 0.001);
    }

    @Test
    public void rules() throws Exception {
        AppRepository repository = signedInRepository("rules");
        // tournaments refetch only after 5 minutes
        repository.lastTournamentFetch = new Date(System.currentTimeMillis() - 240000);
        Date recent = repository.lastTournamentFetch;
        repository.getTournamentList();
        assertEquals(recent, repository.lastTournamentFetch);
        // 360000 ms is six minutes, over the gap, so a fetch runs and resets the date to about
        // now, within the ten seconds allowed below.
        repository.lastTournamentFetch = new Date(System.currentTimeMillis() - 360000);
        repository.getTournamentList();
        assertTrue(repository.lastTournamentFetch.getTime() > System.currentTimeMillis() - 10000);
        await(() -> repository.getTournamentList().getValue() != null);

        // scratch cards: scratching lowers the count; a fetch after a claim on the server shows the card collected
        repository.getScratchCards();
        await(() -> repository.scratchList.size() == 1);
        await(() -> true);
        List<Scratch> cards = repository.getScratchCards().getValue();
        assertEquals(1, cards.size());
        assertEquals(1, (int) repository.getScratchCardListSize().getValue());
        repository.setLocalScratched(cards.get(0).getId());
        // Scratching locally lowers the count before any change on the server.
        await(() -> repository.getScratchCardListSize().getValue() == 0);
        masterRequest("PUT", "classes/ScratchCard/" + cards.get(0).getId(), new JSONObject().put("isCollected", true));
        repository.getScratchCards();
        await(() -> repository.getScratchCards().getValue().get(0).isCollected());
        assertEquals(1, repository.getScratchCards().getValue().size());
        // The collected card stays in the list but is no longer counted.
        assertEquals(0, (int) repository.getScratchCardListSize().getValue());

        // the 7-day fold
        int[][] folds = {{9, 0, 2}, {14, 1, 0}, {14, 0, 7}};
        for (int[] fold : folds) {
            repository.update7DaysStreaksList(fold[0], fold[1] == 1);
            await(() -> true);
            int acquired = 0;
            for (DaysStreak day : repository.get7DaysStreaks().getValue()) if (day.isAcquired()) acquired++;
            assertEquals(fold[2], acquired);
        }

        // streak tiers marked by id
        ParseObject user = ParseObject.create("Player");
        user.put("streakBadges", Arrays.asList("day7", "day30"));
        // Setting liveUserData directly lets the tiers be worked out from a user with exactly
        // these two badges.
        repository.liveUserData.setValue(user);
        repository.getDaysStreaks();
        await(() -> true);
        for (Streak tier : repository.getDaysStreaks().getValue()) {
            assertEquals(tier.getId(), tier.getId().equals("day7") || tier.getId().equals("day30"), tier.isAcquired());
        }

        // first use and the playtime info shown for the first three views
        assertTrue(repository.isFirstUse());
        repository.setFirstUse(false);
        assertFalse(repository.isFirstUse());
        // The info shows while fewer than three views are counted; after three updates
        // shouldShowPriorInfo turns false.
        for (int i = 0; i < 3; i++) {
            assertTrue(repository.shouldShowPriorInfo());
            repository.updatePlaytimeCount();
        }
        assertFalse(repository.shouldShowPriorInfo());
    }
}
