package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.databinding.BottomSheetOffersBinding;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import ai.bitlabs.sdk.OfferWallActivity;

/** Issue 8's jobs in the coins and games tabs: the offer walls, a Ludo match, rate us. */
public class SdkJobsTest extends AppTestBase {

    @Before
    public void freshSingletons() throws Exception {
        new RepositoryJobsTest().freshSingletons();
    }

    /** The next started activity of the given class (earlier intents are skipped). */
    private static Intent next(String className) throws InterruptedException {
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
        if (view.hasOnClickListeners()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasClick(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** Taps the coins tab's bottom tile (0 tasks, 1 surveys), then the row of its offers sheet. */
    private static void openOffer(MainActivity activity, int tile, int row) throws InterruptedException {
        RecyclerView tiles = screen(activity).getView().findViewById(R.id.recycler_view_bottom);
        await(() -> tiles.findViewHolderForAdapterPosition(tile) != null);
        clickFirst(tiles.findViewHolderForAdapterPosition(tile).itemView);
        await(() -> sheet(activity, "TaskOffersBottomSheet") != null && sheet(activity, "TaskOffersBottomSheet").getView() != null);
        ViewGroup rows = BottomSheetOffersBinding.bind(sheet(activity, "TaskOffersBottomSheet").getView()).container;
        rows.getChildAt(row).performClick();
        await(() -> sheet(activity, "TaskOffersBottomSheet") == null);
    }

    @Test
    public void offerWallsOpenFromTheCoinsTab() throws Exception {
        MainActivity activity = startSignedIn("t-sdk-walls-" + UUID.randomUUID());
        navController(activity).navigate(R.id.navigation_coins);
        await(() -> destination(activity) == R.id.navigation_coins && AppRepository.getInstance(context()).getLiveUser().getValue() != null);
        int[][] offers = {{1, 0}, {1, 1}, {1, 3}, {1, 4}, {1, 5}, {0, 1}, {0, 3}, {0, 4}};
        String[] walls = {"BitLabs", "TheoremReach", "CPX Research", "InBrain", "Pollfish", "ayeT", "AdGate", "Youmi"};
        for (int i = 0; i < offers.length; i++) {
            openOffer(activity, offers[i][0], offers[i][1]);
            assertEquals(walls[i], next(OfferWallActivity.class.getName()).getStringExtra(OfferWallActivity.EXTRA_SDK));
        }

        // CPX not ready: the loading message, and no wall
        java.lang.reflect.Field cpx = AppRepository.class.getDeclaredField("cpxResearch");
        cpx.setAccessible(true);
        cpx.set(AppRepository.getInstance(context()), null);
        openOffer(activity, 1, 3);
        await(() -> RepositoryJobsTest.showsText(activity.getWindow().getDecorView(), "Survey Loading..."));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void ludoMatchAndRateUs() throws Exception {
        MainActivity activity = startSignedIn("t-sdk-ludo-" + UUID.randomUUID());
        // the info sheet before a match's ad already seen three times
        context().getSharedPreferences(context().getString(R.string.preferences), Context.MODE_PRIVATE).edit()
                .putInt(context().getString(R.string.pref_fair_bid_count), 3).commit();
        RecyclerView games = screen(activity).getView().findViewById(R.id.recyclerView);
        await(() -> games.getAdapter() != null && games.getAdapter().getItemCount() > 2 && games.findViewHolderForAdapterPosition(0) != null);
        games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.positive_button).performClick();
        await(() -> true);
        Fragment refused = sheet(activity, "DialogBottomSheet");
        assertNull(refused == null ? null : refused.getArguments().getString("subtitle"), refused);
        Intent match = next(UnityPlayerActivity.class.getName());
        String user = AppRepository.getInstance(context()).getUser().getObjectId();
        assertEquals(user, match.getStringExtra("userid"));
        assertTrue(match.getStringExtra("name").startsWith("Player t-sdk-ludo-"));
        assertEquals("", match.getStringExtra("pic"));
        assertEquals(32, match.getStringExtra("token").length());
        assertTrue(match.getStringExtra("contestid").length() > 0);
        assertEquals("LudoRewards", match.getStringExtra("appname"));

        // a paid match the server refuses (its coins gone since the app loaded the user)
        masterRequest("PUT", "users/" + user, new JSONObject().put("coins", 0));
        int last = games.getAdapter().getItemCount() - 1;
        games.scrollToPosition(last);
        await(() -> games.findViewHolderForAdapterPosition(last) != null);
        games.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.positive_button).performClick();
        await(() -> sheet(activity, "DialogBottomSheet") != null);
        Fragment failed = sheet(activity, "DialogBottomSheet");
        assertEquals("Insufficient coins.", failed.getArguments().getString("subtitle"));

        // rate us: the store listing, or the review flow (no store here: its failure, nothing started)
        AppRepository.getInstance(context()).updateIsRateDirect(true);
        activity.showRateUsUI();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.albelor.ludorewards", store.getDataString());
        AppRepository.getInstance(context()).updateIsRateDirect(false);
        activity.showRateUsUI();
        await(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
