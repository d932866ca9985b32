/*
 * Drives MainActivity as the app starts it, through onboarding, splash, the bottom bar, the games
 * list and the coins menu. Each test checks destinations, sheets and the answers stored on the
 * server. The @Before step clears the repository singleton by reflection so each test builds a new
 * one. click, find, text, visit and startWith are shared steps; click idles the main looper after
 * each tap so navigation and sheet commits settle. Most waits go through await on destination or
 * sheet lookups, because much of the loading runs off the main thread.
 */
package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.albelor.ludorewards.bottomsheets.ExitBottomSheet;
import com.albelor.ludorewards.bottomsheets.LudoPlayBottomSheet;
import com.albelor.ludorewards.bottomsheets.OffersBottomSheet;
import com.albelor.ludorewards.bottomsheets.RateUsBottomSheet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

/** The screens' jobs through MainActivity as the app starts it, against the local backend. */
public class ScreensTest extends AppTestBase {

    /** The app's repository singleton outlives a test's context and preferences: start each test with a new one. */
    @Before
    public void freshRepository() throws Exception {
        java.lang.reflect.Field instance = AppRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the object passed to set is null.
        instance.set(null, null);
    }

    static void click(View view) {
        view.performClick();
        // Idling runs what the click posted, such as a navigation or a sheet commit, before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Goes to a screen by clicking, then back to where it was. */
    static void visit(MainActivity activity, View view, int expected) throws InterruptedException {
        int from = destination(activity);
        click(view);
        await(() -> destination(activity) == expected);
        // Back must return to the screen recorded before the click; otherwise the next visit would
        // start from the wrong place.
        activity.onBackPressed();
        await(() -> destination(activity) == from);
    }

    /** A fresh user (sub) with server fields set before MainActivity starts. */
    static MainActivity startWith(String sub, JSONObject fields) throws Exception {
        // The fields are written before MainActivity starts, so its first load already sees them.
        masterRequest("PUT", "users/" + signIn(sub).getObjectId(), fields);
        return startSignedIn(sub);
    }

    @Test
    public void onboardingPagesThenSplashAndTheDisclosureBeforeSignIn() throws Exception {
        // Fresh preferences, as on first use (an earlier test's may linger in the process).
        AppRepository.getInstance(context()).preferences.edit().clear().commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // ViewPager2 tags each page fragment "f" plus its item id, which here is the position, so
        // "f0" is the first page.
        await(() -> destination(controller.get()) == R.id.onBoardingFragment
                && screen(controller.get()).getChildFragmentManager().findFragmentByTag("f0") != null);
        // Recreated (as on rotation) with a page shown: the pages come back.
        controller.recreate();
        MainActivity activity = controller.get();
        await(() -> destination(activity) == R.id.onBoardingFragment);
        // The bottom bar stays hidden during onboarding.
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
        Fragment onboarding = screen(activity);
        ViewPager2 pager = (ViewPager2) find(onboarding, R.id.viewpager2);
        int[] titles = {R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            String tag = "f" + i;
            await(() -> onboarding.getChildFragmentManager().findFragmentByTag(tag) != null);
            assertEquals(activity.getString(titles[i]), text(onboarding.getChildFragmentManager().findFragmentByTag(tag).requireView(), R.id.title));
        }
        View next = find(onboarding, R.id.floating_action_button);
        // The next button is checked after a second of looper time, so any delayed show has run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, next.getVisibility());
        click(next);
        await(() -> destination(activity) == R.id.splashScreenFragment);
        assertFalse(AppRepository.getInstance(context()).isFirstUse());
        await(() -> sheet(activity, "DisclosureBottomSheet") != null);
        await(() -> true);
        // Nothing is started for a result until the disclosure is agreed to.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        click(sheet(activity, "DisclosureBottomSheet").requireView().findViewById(R.id.disclosure_agree_btn));
        // A start for a result follows the agreement, and the earlier null check ties it to this
        // tap.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
    }

    @Test
    public void bottomBarTabsBackExitAndRateUsAnswers() throws Exception {
        MainActivity activity = startSignedIn("t-ui-" + UUID.randomUUID());
        String id = ParseUser.getCurrentUser().getObjectId();
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        String[] answers = {"skipped", "rated"};
        int[] tabs = {R.id.navigation_coins, R.id.navigation_wallet, R.id.navigation_profile};
        for (int i = 0; i < tabs.length; i++) {
            int tab = tabs[i];
            bar.setSelectedItemId(tab);
            await(() -> destination(activity) == tab);
            assertEquals(View.VISIBLE, bar.getVisibility());
            // The profile tab ends the loop without the back step, so the bar then goes straight
            // to games.
            if (i == 2) break;
            // Back on a tab returns to games, where the rate-us sheet asks when the server said so.
            AppRepository.getInstance(context()).setShouldShowReviewUI(true);
            activity.onBackPressed();
            await(() -> destination(activity) == R.id.navigation_games);
            await(() -> sheet(activity, "RateUsBottomSheet") != null);
            RateUsBottomSheet rate = (RateUsBottomSheet) sheet(activity, "RateUsBottomSheet");
            // The first pass declines and the second accepts, so the server's reviewState must
            // read "skipped" and then "rated".
            click(i == 0 ? rate.binding.negativeButton : rate.binding.positiveButton);
            String answer = answers[i];
            await(() -> {
                try {
                    return answer.equals(masterRequest("GET", "users/" + id, null).optString("reviewState"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
        bar.setSelectedItemId(R.id.navigation_games);
        await(() -> destination(activity) == R.id.navigation_games);
        click(find(screen(activity), R.id.coins_layout));
        await(() -> destination(activity) == R.id.accountHistoryFragment);
        // The history screen hides the bottom bar, and going back to games shows it again.
        assertEquals(View.GONE, bar.getVisibility());
        activity.onBackPressed();
        await(() -> destination(activity) == R.id.navigation_games);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Back on the games tab opens the exit sheet instead of leaving, and its positive button
        // finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ExitBottomSheet exit = (ExitBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet");
        click(exit.binding.positiveButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gamesListPlaySheetAndHeadersOpenAccountHistoryTabs() throws Exception {
        String sub = "t-ui-" + UUID.randomUUID();
        String id = signIn(sub).getObjectId();
        for (String[] row : new String[][]{{"Won a match", "coins", "20"}, {"Redeemed a reward", "paisa", "-5"}}) {
            masterRequest("POST", "classes/CoinsHistory", new JSONObject().put("user", id).put("title", row[0])
                    .put("valueType", row[1]).put("coins", Integer.parseInt(row[2]))
                    .put("ACL", new JSONObject().put(id, new JSONObject().put("read", true))));
        }
        // no wallet balance on the server yet
        MainActivity activity = startWith(sub, new JSONObject().put("coins", 5).put("paisa", new JSONObject().put("__op", "Delete")));
        Fragment games = screen(activity);
        RecyclerView list = (RecyclerView) find(games, R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, find(games, R.id.shimmerLayout).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        int paid = -1;
        // Finds the index of the row titled Classic; paid stays -1 if no row has that title.
        for (int i = 0; i < 3 && paid < 0; i++) {
            if (text(row(list, i), R.id.title).equals("Classic")) paid = i;
        }
        // A 10-coin match with 5 coins: the play sheet sends the user to the coins tab or the wallet.
        int[] targets = {R.id.navigation_coins, R.id.walletSubListFragment};
        for (int target : targets) {
            RecyclerView matches = (RecyclerView) find(screen(activity), R.id.recyclerView);
            click(row(matches, paid).findViewById(R.id.positive_button));
            LudoPlayBottomSheet play = (LudoPlayBottomSheet) sheet(activity, "DialogBottomSheet");
            // The sheet's positive button leads to the coins tab and its negative button to the
            // wallet list, and each pass then returns to games.
            click(target == R.id.navigation_coins ? play.binding.positiveButton : play.binding.negativeButton);
            await(() -> destination(activity) == target);
            // The coins tab is left through the bar's games item, and the wallet list through
            // back.
            if (target == R.id.navigation_coins) activity.findViewById(R.id.nav_view).findViewById(R.id.navigation_games).performClick();
            else activity.onBackPressed();
            await(() -> destination(activity) == R.id.navigation_games);
        }
        String[] titles = {"Won a match", "Redeemed a reward"};
        int[] headers = {R.id.coins_layout, R.id.paisa_layout};
        for (int tab = 0; tab < 2; tab++) {
            click(find(screen(activity), headers[tab]));
            await(() -> destination(activity) == R.id.accountHistoryFragment);
            Fragment history = screen(activity);
            // Each header opens the history on its own page, coins on page 0 and paisa on page 1,
            // and each page lists only its own row.
            assertEquals(tab, ((ViewPager2) find(history, R.id.viewpager2)).getCurrentItem());
            String tag = "f" + tab;
            await(() -> history.getChildFragmentManager().findFragmentByTag(tag) != null);
            RecyclerView rows = (RecyclerView) find(history.getChildFragmentManager().findFragmentByTag(tag), R.id.recyclerView);
            await(() -> rows.getAdapter().getItemCount() == 1);
            assertEquals(titles[tab], text(row(rows, 0), R.id.title));
            activity.onBackPressed();
            await(() -> destination(activity) == R.id.navigation_games);
        }
        // Recreated (as on rotation) on the history: the wallet tab comes back with its own history.
        click(find(screen(activity), R.id.paisa_layout));
        await(() -> destination(activity) == R.id.accountHistoryFragment
                && screen(activity).getChildFragmentManager().findFragmentByTag("f1") != null);
        // Recreating the activity while the paisa history is shown must bring back page 1 with its
        // row.
        started.recreate();
        MainActivity restored = started.get();
        await(() -> destination(restored) == R.id.accountHistoryFragment
                && screen(restored).getChildFragmentManager().findFragmentByTag("f1") != null);
        RecyclerView rows = (RecyclerView) find(screen(restored).getChildFragmentManager().findFragmentByTag("f1"), R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(titles[1], text(row(rows, 0), R.id.title));
    }

    @Test
    public void coinsMenuLeadsWhereCoinsFragmentSaysAndListsTheOffers() throws Exception {
        MainActivity activity = startSignedIn("t-ui-" + UUID.randomUUID());
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_coins);
        await(() -> destination(activity) == R.id.navigation_coins);
        Fragment coins = screen(activity);
        RecyclerView menu = (RecyclerView) find(coins, R.id.recyclerView);
        // Playtime: fewer than three views, so its info sheet first.
        click(row(menu, 0));
        // Playtime's info sheet shows because fewer than three views are counted for this new
        // user.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PlayToEarnBottomSheet"));
        visit(activity, row(menu, 1), R.id.scratchFragment);
        // The list is looked up again after each visit, since coming back rebuilds the screen's
        // views.
        visit(activity, row(screenList(activity), 2), R.id.referEarnFragment);
        click(row(screenList(activity), 3));
        assertNotNull(sheet(activity, "WatchAdsBottomSheet"));
        visit(activity, row(screenList(activity), 4), R.id.streaksFragment);

        RecyclerView bottom = (RecyclerView) find(screen(activity), R.id.recycler_view_bottom);
        String[][] offers = {{"App Task", "FY Tasks", "Predict & Win"}, {"Survey Offers", "Bit Survey", "Poll Survey"}};
        for (int i = 0; i < 2; i++) {
            click(row(bottom, i));
            OffersBottomSheet sheet = (OffersBottomSheet) sheet(activity, "TaskOffersBottomSheet");
            assertEquals(offers[i][0], sheet.binding.title.getText().toString());
            // Each sheet lists six rows, and the first and last titles show which sheet opened.
            assertEquals(6, sheet.binding.container.getChildCount());
            assertEquals(offers[i][1], text(sheet.binding.container.getChildAt(0), R.id.title));
            assertEquals(offers[i][2], text(sheet.binding.container.getChildAt(5), R.id.title));
            sheet.dismiss();
            // Idling after dismiss removes the sheet, so the next tile finds a new one.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RecyclerView screenList(MainActivity activity) {
        return (RecyclerView) find(screen(activity), R.id.recyclerView);
    }
}
