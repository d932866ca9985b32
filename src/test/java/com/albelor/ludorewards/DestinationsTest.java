/*
 * Tests of the screens reached from MainActivity's tabs, each signing a user in through
 * startSignedIn and driving the activity by clicks and back presses. Views are looked up only
 * inside the fragment on screen, and RecyclerViews are laid out by hand so their rows exist.
 * Results that arrive through Parse are polled with await, never asserted at once. Server state is
 * checked with master-key REST calls to the local backend, and the AppRepository singleton is
 * cleared after each test because logout replaces it.
 */
package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.parse.ParseCloud;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The destinations reached from the tabs: profile, tournaments, withdrawal history, refer & earn,
 * FAQ, scratch cards and streaks, each reached as the user does from the games tab.
 */
public class DestinationsTest extends AppTestBase {

    /** Logout replaces the repository singleton, built on this test's application: the next test starts without it. */
    @After
    public void dropRepository() throws Exception {
        // getDeclaredField with setAccessible lets the test write the static field whatever its
        // access; null makes the next test build a new repository.
        java.lang.reflect.Field instance = AppRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static MainActivity start(String sub) throws Exception {
        // null gives a never-seen user such as "t-dest-" plus a random UUID; a fixed sub such as
        // "demo-player-1" reuses a user the backend already holds data for.
        return startSignedIn(sub == null ? "t-dest-" + UUID.randomUUID() : sub);
    }

    private static void tab(MainActivity activity, int id) throws InterruptedException {
        // The wait relies on each bottom navigation item id equalling its destination id.
        activity.findViewById(id).performClick();
        await(() -> destination(activity) == id);
    }

    private static void back(MainActivity activity) {
        // Goes through the dispatcher, so back callbacks registered there run as for a system
        // back.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /** The list laid out in full (as the screen would lay it out), and its row at position. */
    private static View row(View list, int position) {
        // Exact width 1080 with unspecified height lays out every row, not just one screen's
        // worth, so findViewHolderForAdapterPosition finds any position.
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View rowWith(View list, String text) {
        // Rows are checked in adapter order; the first whose visible text contains text is
        // returned, or null when none does.
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            if (hasText(row(list, i), text)) return row(list, i);
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // Only visible TextViews count, and the match is a substring, unlike AppTestBase.shows,
        // which needs the exact text.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // -1 while no adapter is attached, so an await on a count keeps polling instead of
        // throwing.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static View find(MainActivity activity, int id) {
        // The id is looked up only inside the fragment in the nav host, so the same id on another
        // screen is not found.
        return screen(activity).getView().findViewById(id);
    }

    private static JSONObject serverUser(String id) throws Exception {
        return masterRequest("GET", "users/" + id, null);
    }

    private static int serverCount(String cls, String where) throws Exception {
        // count=1 with limit=0 asks Parse's REST API for the number of matching objects without
        // the objects; where is a JSON query and must be URL-encoded.
        return masterRequest("GET", "classes/" + cls + "?count=1&limit=0&where=" + URLEncoder.encode(where, "UTF-8"), null).getInt("count");
    }

    /** Opens the profile tab and taps its menu row (0 account history ... 4 logout, 5 delete account). */
    private static void profileRow(MainActivity activity, int position) throws InterruptedException {
        tab(activity, R.id.navigation_profile);
        // Waits for all six menu rows so the position refers to a bound row; the click goes to the
        // row's layout child.
        await(() -> count(find(activity, R.id.recyclerView)) == 6);
        row(find(activity, R.id.recyclerView), position).findViewById(R.id.layout).performClick();
    }

    private static void confirmWarning(MainActivity activity) throws InterruptedException {
        // The sheet is added asynchronously; both the fragment and its view must exist before its
        // positive button can be tapped.
        await(() -> sheet(activity, "WarningBottomSheet") != null && sheet(activity, "WarningBottomSheet").getView() != null);
        sheet(activity, "WarningBottomSheet").getView().findViewById(R.id.positive_button).performClick();
    }

    private static void coinsRow(MainActivity activity, String title) throws InterruptedException {
        tab(activity, R.id.navigation_coins);
        // Rows appear only after data loads, so the title search waits for at least one.
        await(() -> count(find(activity, R.id.recyclerView)) > 0);
        rowWith(find(activity, R.id.recyclerView), title).performClick();
    }

    @Test
    public void logoutEndsTheSessionAndRestartsAtSignIn() throws Exception {
        MainActivity activity = start(null);
        profileRow(activity, 4);
        confirmWarning(activity);
        // Runs the logout callbacks posted to the main looper before the session is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNull(ParseUser.getCurrentUser());
        assertTrue(activity.isFinishing());
        // A new MainActivity is started while the old one finishes.
        awaitStarted(activity, next -> MainActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void deleteAccountRemovesTheUserOnTheServer() throws Exception {
        MainActivity activity = start(null);
        // Read before deletion, because the current user is cleared afterwards.
        String id = ParseUser.getCurrentUser().getObjectId();
        profileRow(activity, 5);
        confirmWarning(activity);

        // The session is cleared only once the server has answered: by then the user is gone.
        await(activity::isFinishing);
        // HttpURLConnection throws on an error status when the body is read, so any exception from
        // the lookup counts as the user being gone.
        try {
            serverUser(id);
            fail("the user is still on the server");
        } catch (Exception gone) {
        }
    }

    @Test
    public void tournamentsListLeaderboardAndHistory() throws Exception {
        // The fixed demo user's backend data yields two tournaments, a leaderboard led by Asha,
        // 380 coins in second place, Meena third, and a history entry ranked #2 with 310.
        MainActivity activity = start("demo-player-1");
        activity.findViewById(R.id.tournaments_layout).performClick();
        // The list fills after navigation, so both the destination and the two rows are awaited.
        await(() -> destination(activity) == R.id.tournamentsFragment && count(find(activity, R.id.recyclerView)) == 2);
        assertEquals(View.GONE, find(activity, R.id.no_tournaments).getVisibility());

        rowWith(find(activity, R.id.recyclerView), "Ludo Coins").findViewById(R.id.leaderboard_button).performClick();
        await(() -> destination(activity) == R.id.leaderboardFragment
                && "Asha".equals(((TextView) find(activity, R.id.pos1_name)).getText().toString()));
        assertEquals("380", ((TextView) find(activity, R.id.pos2_coins)).getText().toString());
        assertEquals("Meena", ((TextView) find(activity, R.id.pos3_name)).getText().toString());

        back(activity);
        await(() -> destination(activity) == R.id.tournamentsFragment);
        find(activity, R.id.tournament_history_layout).performClick();
        await(() -> destination(activity) == R.id.tournamentHistoryFragment && count(find(activity, R.id.recyclerView)) > 0);
        View history = row(find(activity, R.id.recyclerView), 0);
        assertTrue(hasText(history, "Ludo Coins") && hasText(history, "#2") && hasText(history, "310"));
        assertEquals(View.GONE, find(activity, R.id.empty_view).getVisibility());
    }

    @Test
    public void withdrawalHistoryListsTheRedeemedReward() throws Exception {
        MainActivity activity = start(null);
        // A new user has no withdrawals, so the empty view is shown.
        profileRow(activity, 1);
        await(() -> destination(activity) == R.id.withdrawalHistoryFragment
                && find(activity, R.id.empty_view).getVisibility() == View.VISIBLE);

        // As AppRepository.redeemRequest calls it.
        Map<String, Object> result = ParseCloud.callFunction("redeemReward", Map.of("reward_no", "BC100", "userInput", "", "appVersion", 1));
        // The cloud function reports success as the string "200", not a number.
        assertEquals("200", result.get("code"));

        // Leaving and reopening from the wallet tab reloads the list, which now holds the one
        // redeemed row.
        back(activity);
        await(() -> destination(activity) == R.id.navigation_profile);
        tab(activity, R.id.navigation_wallet);
        find(activity, R.id.redeem_history).performClick();
        await(() -> destination(activity) == R.id.withdrawalHistoryFragment && count(find(activity, R.id.recyclerView)) == 1);
        assertTrue(hasText(row(find(activity, R.id.recyclerView), 0), "100 Coins"));
        assertEquals(View.GONE, find(activity, R.id.empty_view).getVisibility());

        // A pending item without code or pin, paid while the screen is away: shown as paid on return.
        String id = ParseUser.getCurrentUser().getObjectId();
        // The master key creates a Pending row for this user, readable by them through its ACL,
        // with no code or pin.
        String item = masterRequest("POST", "classes/RewardsHistory", new JSONObject().put("user", id).put("status", "Pending")
                .put("game", "Google Play").put("name", "Google Play 10").put("input_value", "10").put("account", "")
                .put("ACL", new JSONObject().put(id, new JSONObject().put("read", true)))).getString("objectId");
        back(activity);
        await(() -> destination(activity) == R.id.navigation_wallet);
        find(activity, R.id.redeem_history).performClick();
        // While pending, the row is shown as "Processing".
        await(() -> count(find(activity, R.id.recyclerView)) == 2 && rowWith(find(activity, R.id.recyclerView), "Processing") != null);
        // The server marks it Paid while the history screen is not shown.
        masterRequest("PUT", "classes/RewardsHistory/" + item, new JSONObject().put("status", "Paid"));
        back(activity);
        await(() -> destination(activity) == R.id.navigation_wallet);
        find(activity, R.id.redeem_history).performClick();
        // On return both rows are still listed, and none reads "Processing".
        await(() -> destination(activity) == R.id.withdrawalHistoryFragment && count(find(activity, R.id.recyclerView)) == 2
                && rowWith(find(activity, R.id.recyclerView), "Processing") == null);
    }

    @Test
    public void referEarnTabsAndFaqByType() throws Exception {
        MainActivity activity = start(null);
        coinsRow(activity, "Invite Friends");
        await(() -> destination(activity) == R.id.referEarnFragment);
        TabLayout tabs = (TabLayout) find(activity, R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        ViewPager2 pager = (ViewPager2) find(activity, R.id.viewpager2);
        // The invite page is attached first; selecting tab 1 then moves the pager and attaches
        // MyReferralsFragment.
        await(() -> screen(activity).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InviteFragment));
        tabs.getTabAt(1).select();
        await(() -> pager.getCurrentItem() == 1
                && screen(activity).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyReferralsFragment));

        tabs.getTabAt(0).select();
        // get() would throw if no InviteFragment were attached; tab 0 was shown before.
        InviteFragment invite = (InviteFragment) screen(activity).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InviteFragment).findFirst().get();
        invite.getView().findViewById(R.id.referral_faq).performClick();
        // The server holds one referral FAQ; the list size must match it, so only FAQs of that
        // type are shown.
        int referral = serverCount("FAQs", "{\"type\":\"referral\"}");
        assertEquals(1, referral);
        await(() -> destination(activity) == R.id.FAQFragment && count(find(activity, R.id.recyclerView)) == referral);
        assertTrue(hasText(row(find(activity, R.id.recyclerView), 0), "How does referral work?"));

    }

    @Test
    public void scratchingACardCreditsItsCoinsOnce() throws Exception {
        MainActivity activity = start(null);
        String id = ParseUser.getCurrentUser().getObjectId();
        // The activity-scoped AppViewModel, whose scratch card list size the test watches.
        AppViewModel model = new ViewModelProvider(activity).get(AppViewModel.class);
        // Coins before scratching, the baseline for the credit check.
        int coins = serverUser(id).getInt("coins");
        coinsRow(activity, "Scratch Card");
        await(() -> destination(activity) == R.id.scratchFragment && count(find(activity, R.id.recyclerView)) == 1);
        await(() -> Integer.valueOf(1).equals(model.getScratchCardListSize().getValue()));
        // The card's coins and objectId are read from the server with the master key.
        JSONObject card = masterRequest("GET", "classes/ScratchCard?where=" + URLEncoder.encode("{\"user\":\"" + id + "\"}", "UTF-8"), null)
                .getJSONArray("results").getJSONObject(0);

        row(find(activity, R.id.recyclerView), 0).findViewById(R.id.card).performClick();
        // Idling shows the card's dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View scratch = ShadowDialog.getLatestDialog().findViewById(R.id.scratch_view);
        // Laid out at 500 by 500 so the scratch view has a size to receive touches.
        scratch.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        scratch.layout(0, 0, 500, 500);
        long t = SystemClock.uptimeMillis();
        // Ten by ten ACTION_MOVE events at cell centres 25, 75, up to 475 cover the whole
        // 500-pixel square, 100 events in all.
        for (int y = 25; y < 500; y += 50) {
            for (int x = 25; x < 500; x += 50) {
                scratch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }

        // The list size drops to 0 once the card is claimed.
        await(() -> Integer.valueOf(0).equals(model.getScratchCardListSize().getValue()));
        // Polls until the server balance equals the baseline plus the card's coins; a failed
        // request just means try again.
        await(() -> {
            try {
                return serverUser(id).getInt("coins") == coins + card.getInt("coins");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(masterRequest("GET", "classes/ScratchCard/" + card.getString("objectId"), null).getBoolean("isCollected"));
        // A second claim of the same card returns "409" and leaves the balance unchanged, so the
        // coins are credited only once.
        Map<String, Object> again = ParseCloud.callFunction("claimScratchCard", Collections.singletonMap("scratchCardId", card.getString("objectId")));
        assertEquals("409", again.get("code"));
        assertEquals(coins + card.getInt("coins"), serverUser(id).getInt("coins"));
    }

    @Test
    public void completingTodaysStreakCreditsMarksAndSchedulesTheReminder() throws Exception {
        // The server keeps days in the user's time zone (its default for a user without one).
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata as the default zone, so the date formatted below names the same day as the
        // server's streakDay; the finally block restores the previous zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            MainActivity activity = start(null);
            String id = ParseUser.getCurrentUser().getObjectId();
            // The notification permission is granted before the streak is completed and the
            // reminder is checked.
            shadowOf((Application) context()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            coinsRow(activity, "Daily Streaks");
            // The button is enabled only once the streak screen has loaded.
            await(() -> destination(activity) == R.id.streaksFragment && find(activity, R.id.complete_button).isEnabled());
            find(activity, R.id.complete_button).performClick();

            // SimpleDateFormat uses the default zone set above.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            await(() -> {
                try {
                    JSONObject user = serverUser(id);
                    return today.equals(user.optString("streakDay")) && user.getInt("streak") == 1;
                } catch (Exception e) {
                    return false;
                }
            });
            View days = find(activity, R.id.day_streaks_recyclerView);
            // Seven day rows, a title containing 1, and the first day's icon complete mean the
            // screen shows the new streak.
            await(() -> count(days) == 7 && ((TextView) find(activity, R.id.streak_title)).getText().toString().contains("1")
                    && shadowOf(((ImageView) row(days, 0).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId() == R.drawable.ic_days_streak_complete);
            assertEquals(R.drawable.ic_days_streak_incomplete,
                    shadowOf(((ImageView) row(days, 1).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
            // Today's streak cannot be completed again.
            assertFalse(find(activity, R.id.complete_button).isEnabled());

            AlarmManager alarms = context().getSystemService(AlarmManager.class);
            // A scheduled alarm must exist whose PendingIntent targets StreakNotifier.
            await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
            assertEquals(StreakNotifier.class.getName(),
                    shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
        } finally {
            // Restored so later tests run in the zone they started with.
            TimeZone.setDefault(zone);
        }
    }
}
