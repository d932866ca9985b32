/*
 * Walks one seeded player's screens in a single test. It goes from the tournaments list to a
 * leaderboard and its prize-pool sheet, then leaves a second leaderboard before it has loaded. It
 * ends on the coins tab's refer-and-earn screen with its invite page and referrals page. Rows are
 * reached by position or title through ScreensTest's helpers, and the same @Before setup as
 * ScreensTest runs first.
 */
package com.albelor.ludorewards;

import static com.albelor.ludorewards.ScreensTest.click;
import static com.albelor.ludorewards.ScreensTest.find;
import static com.albelor.ludorewards.ScreensTest.row;
import static com.albelor.ludorewards.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.albelor.ludorewards.bottomsheets.PrizePoolBottomSheet;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;

/** demo-player-1's tournament leaderboard and prize pool, its invite tab and its one referral. */
public class TournamentsInviteTest extends AppTestBase {

    @Before
    public void freshRepository() throws Exception {
        new ScreensTest().freshRepository();
    }

    @Test
    public void leaderboardPrizePoolInviteSharesQuestionsAndReferrals() throws Exception {
        MainActivity activity = startSignedIn("demo-player-1");
        click(find(screen(activity), R.id.tournaments_layout));
        await(() -> destination(activity) == R.id.tournamentsFragment);
        RecyclerView tournaments = (RecyclerView) find(screen(activity), R.id.recyclerView);
        await(() -> tournaments.getAdapter().getItemCount() == 2);
        // The "Ludo Coins" row is found by scanning titles rather than taken at a fixed position;
        // its index is reused on the return trip.
        int coins = 0;
        while (!text(row(tournaments, coins), R.id.title).equals("Ludo Coins")) coins++;
        click(row(tournaments, coins).findViewById(R.id.leaderboard_button));
        await(() -> destination(activity) == R.id.leaderboardFragment);
        Fragment board = screen(activity);
        await(() -> text(board.requireView(), R.id.pos1_name).equals("Asha"));
        assertEquals("Ravi", text(board.requireView(), R.id.pos2_name));
        assertEquals("Meena", text(board.requireView(), R.id.pos3_name));
        click(find(board, R.id.pool_prize));
        RecyclerView ranks = ((PrizePoolBottomSheet) sheet(activity, "PoolPrizeBottomSheet")).binding.recyclerView;
        await(() -> ranks.getAdapter().getItemCount() == 3);
        row(ranks, 2);
        // All three ranks must exist as laid-out rows, not only as adapter items.
        assertEquals(3, ranks.getChildCount());

        // Left again before the leaderboard arrives: its answer finds no screen to fill.
        ((PrizePoolBottomSheet) sheet(activity, "PoolPrizeBottomSheet")).dismiss();
        navController(activity).popBackStack();
        await(() -> destination(activity) == R.id.tournamentsFragment);
        RecyclerView again = (RecyclerView) find(screen(activity), R.id.recyclerView);
        await(() -> again.getAdapter().getItemCount() == 2);
        FragmentManager host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager();
        row(again, coins).findViewById(R.id.leaderboard_button).performClick();
        // executePendingTransactions makes the navigation happen now, so the pop follows before
        // the leaderboard's request can answer.
        host.executePendingTransactions();
        assertTrue(screen(activity) instanceof LeaderboardFragment);
        navController(activity).popBackStack();
        host.executePendingTransactions();
        // Waits two seconds of wall time for the late answer; the tournaments list must still be
        // showing afterwards.
        long settled = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(R.id.tournamentsFragment, destination(activity));

        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_coins);
        await(() -> destination(activity) == R.id.navigation_coins);
        click(row((RecyclerView) find(screen(activity), R.id.recyclerView), 2));
        await(() -> destination(activity) == R.id.referEarnFragment);
        Fragment refer = screen(activity);
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is the
        // position by default, so f0 is the first page.
        await(() -> refer.getChildFragmentManager().findFragmentByTag("f0") != null);
        Fragment invite = refer.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView questions = (RecyclerView) find(invite, R.id.recyclerViewInfo);
        assertEquals(3, questions.getAdapter().getItemCount());
        assertEquals("How do I invite?", text(row(questions, 0), R.id.title));
        RecyclerView shares = (RecyclerView) find(invite, R.id.recyclerView);
        // Row 0 targets the com.whatsapp package and row 4 sets none; each share text must carry
        // the user's id as uid.
        String[] packages = {"com.whatsapp", null};
        int[] rows = {0, 4};
        for (int i = 0; i < 2; i++) {
            click(row(shares, rows[i]));
            Intent sent;
            // Skips other started intents until the share; the final null check proves nothing
            // else was started.
            do {
                sent = shadowOf(activity).getNextStartedActivity();
            } while (!Intent.ACTION_SEND.equals(sent.getAction()));
            assertEquals(packages[i], sent.getPackage());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("uid=" + com.parse.ParseUser.getCurrentUser().getObjectId()));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((ViewPager2) find(refer, R.id.viewpager2)).setCurrentItem(1, false);
        await(() -> refer.getChildFragmentManager().findFragmentByTag("f1") != null);
        RecyclerView referrals = (RecyclerView) find(refer.getChildFragmentManager().findFragmentByTag("f1"), R.id.recyclerView);
        await(() -> referrals.getAdapter().getItemCount() == 1);
        assertEquals("Friend Player", text(row(referrals, 0), R.id.title));
    }
}
