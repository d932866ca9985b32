/*
 * Drives the coins tab's bottom tiles and their offers sheets in a signed-in MainActivity and
 * checks which offer wall each row starts. It then checks a missing survey provider and both
 * rate-us paths. openOffer finds a tile, taps the first clickable view inside it, waits for the
 * offers sheet, taps one row and waits for the sheet to close. next then drains the
 * started-activity queue for the wall's intent. Every step waits through await instead of idling
 * the looper once, because the sheets and starts settle asynchronously.
 */
package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.databinding.BottomSheetOffersBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import ai.bitlabs.sdk.OfferWallActivity;

/** Issue 8's jobs in the coins tab: the offer walls; rate us. */
public class OfferWallsTest extends AppTestBase {

    /** The next started activity of the given class (earlier intents are skipped). */
    private static Intent next(String className) throws InterruptedException {
        // A one-slot array lets the lambda store its result. Each try drains the whole queue and
        // the last matching intent wins, so unrelated starts are used up as well.
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void clickFirst(View view) {
        // Taps the view itself if it has a listener; otherwise it descends into the first child
        // whose subtree has one, so a tile's click lands on its inner clickable view.
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasClick(((ViewGroup) view).getChildAt(i))) {
                    clickFirst(((ViewGroup) view).getChildAt(i));
                    return;
                }
            }
        }
    }

    private static boolean hasClick(View view) {
        // Depth-first search that returns true as soon as any view in the subtree has a click
        // listener.
        if (view.hasOnClickListeners()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasClick(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** Taps the coins tab's bottom tile (0 tasks, 1 surveys), then the row of its offers sheet. */
    private static void openOffer(MainActivity activity, int tile, int row) throws InterruptedException {
        RecyclerView tiles = screen(activity).getView().findViewById(R.id.recycler_view_bottom);
        // The tile's holder exists only after the list has laid it out.
        await(() -> tiles.findViewHolderForAdapterPosition(tile) != null);
        clickFirst(tiles.findViewHolderForAdapterPosition(tile).itemView);
        await(() -> sheet(activity, "TaskOffersBottomSheet") != null && sheet(activity, "TaskOffersBottomSheet").getView() != null);
        ViewGroup rows = BottomSheetOffersBinding.bind(sheet(activity, "TaskOffersBottomSheet").getView()).container;
        rows.getChildAt(row).performClick();
        // A row tap closes the sheet, and waiting for that keeps the next openOffer from finding
        // the old sheet.
        await(() -> sheet(activity, "TaskOffersBottomSheet") == null);
    }

    @Test
    public void offerWallsAndRateUs() throws Exception {
        MainActivity activity = startSignedIn("t-sdk-walls-" + UUID.randomUUID());
        navController(activity).navigate(R.id.navigation_coins);
        await(() -> destination(activity) == R.id.navigation_coins && AppRepository.getInstance(context()).getLiveUser().getValue() != null);
        // Each pair is {tile, row} and matches the name at the same index below: {1, 3}, the
        // surveys sheet's fourth row, must start the third name.
        int[][] offers = {{1, 0}, {1, 1}, {1, 3}, {1, 4}, {1, 5}, {0, 1}, {0, 3}, {0, 4}};
        String[] walls = {"BitLabs", "TheoremReach", "CPX Research", "InBrain", "Pollfish", "ayeT", "AdGate", "Youmi"};
        for (int i = 0; i < offers.length; i++) {
            openOffer(activity, offers[i][0], offers[i][1]);
            assertEquals(walls[i], next(OfferWallActivity.class.getName()).getStringExtra(OfferWallActivity.EXTRA_SDK));
        }

        // CPX not ready: the loading message, and no wall
        java.lang.reflect.Field cpx = AppRepository.class.getDeclaredField("cpxResearch");
        cpx.setAccessible(true);
        // With the private provider field emptied on the singleton, the same tile and row show a
        // loading message instead of starting a wall.
        cpx.set(AppRepository.getInstance(context()), null);
        openOffer(activity, 1, 3);
        await(() -> shows(activity.getWindow().getDecorView(), "Survey Loading..."));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // rate us: the store listing, or the review flow (no store here: its failure, nothing started)
        AppRepository.getInstance(context()).updateIsRateDirect(true);
        activity.showRateUsUI();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.albelor.ludorewards", store.getDataString());
        AppRepository.getInstance(context()).updateIsRateDirect(false);
        activity.showRateUsUI();
        // An always-true await lets pending work run, so a late start from the review flow would
        // still be caught.
        await(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
