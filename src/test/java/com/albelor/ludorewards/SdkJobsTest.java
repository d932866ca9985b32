/*
 * Drives the app's ad, offer-wall and survey flows end to end under Robolectric. Each test signs
 * in a fresh user through start, then opens a tab or one of the coins tab's sheets with the
 * helpers and clicks a row by its position. It then checks what followed in the shared
 * AppRepository, the started intents, the toasts and the log. Because started drains the activity
 * queue, checks on started intents depend on the order in which they are made. The games test
 * changes a server match and puts it back in a finally block, so later runs find it active.
 */
package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fyber.ads.AdFormat;
import com.fyber.ads.OfferWallActivity;
import com.fyber.fairbid.ads.Rewarded;
import com.minolin.tapsdk.MinoLin;
import com.minolin.tapsdk.callbacks.TRJSInterface;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The ad, offer-wall and survey SDKs' jobs as the app's tabs run them (stand-ins: stubs/java/com/fyber, the survey
 * page played through its "Android" object).
 */
public class SdkJobsTest extends AppTestBase {

    /**
     * commit() writes synchronously, so the count is stored before the activity reads its
     * preferences; the user name carries a random UUID, which gives each test its own new account.
     */
    private static MainActivity start(String area) throws Exception {
        // The watch-ads info sheet has been seen three times: the ads play straight away.
        context().getSharedPreferences(context().getString(R.string.preferences), Context.MODE_PRIVATE).edit()
                .putInt(context().getString(R.string.pref_fair_bid_count), 3).commit();
        return startSignedIn("t-" + area + "-" + UUID.randomUUID());
    }

    private static AppRepository repository() {
        return AppRepository.getInstance(context());
    }

    /**
     * Waits until the CoinsFragment has a view and the chosen list has laid out at least one row,
     * so callers can click rows by index straight away.
     */
    private static RecyclerView coinsMenu(MainActivity activity, int id) throws Exception {
        activity.findViewById(R.id.navigation_coins).performClick();
        await(() -> screen(activity) instanceof CoinsFragment && screen(activity).getView() != null);
        RecyclerView menu = screen(activity).getView().findViewById(id);
        await(() -> menu.getChildCount() > 0);
        return menu;
    }

    /** The offers of the coins tab's bottom menu row (0 tasks, 1 surveys), in their sheet. */
    private static ViewGroup offers(MainActivity activity, int menu) throws Exception {
        coinsMenu(activity, R.id.recycler_view_bottom).getChildAt(menu).performClick();
        // The sheet's view is awaited, not just the fragment, because findViewById needs it; each
        // call clicks the menu row again.
        await(() -> sheet(activity, "TaskOffersBottomSheet") != null && sheet(activity, "TaskOffersBottomSheet").getView() != null);
        return sheet(activity, "TaskOffersBottomSheet").getView().findViewById(R.id.container);
    }

    /** The next started activity of that class, dropping the others; null when none. */
    private static Intent started(MainActivity activity, Class<?> type) {
        // Consumes started intents as it goes, so skipped intents and any already returned are
        // gone for later calls, and a later null only covers starts made since the previous call.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    private static boolean logged(String tag, String message) {
        // Matches the whole message exactly, not a prefix.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> message.equals(log.msg));
    }

    @Test
    public void watchingAVideoInTheCoinsTabCreditsItAndCountsDownTheDailyVideos() throws Exception {
        MainActivity activity = start("video");
        String placement = context().getString(R.string.KEY_FAIR_BID_WATCH_PLACEMENT_ID);
        RecyclerView menu = coinsMenu(activity, R.id.recyclerView);
        // The count is read only once an ad is loaded, so the click below plays it instead of
        // finding it loading.
        await(() -> Rewarded.isAvailable(placement));
        int videos = repository().watchVideoCount;
        // The count must be above zero for the decrement to be observable.
        assertTrue(videos > 0);
        // Playtime, scratch cards, invite, watch videos.
        menu.getChildAt(3).performClick();
        await(() -> sheet(activity, "EarnedBottomSheet") != null && sheet(activity, "EarnedBottomSheet").getView() != null);
        TextView coins = sheet(activity, "EarnedBottomSheet").getView().findViewById(R.id.coins);
        assertTrue(repository().getVideoCoins() > 0);
        // The earned sheet shows the same amount the repository credits for one video.
        assertEquals(String.valueOf(repository().getVideoCoins()), coins.getText().toString());
        assertEquals(videos - 1, repository().watchVideoCount);
        // The ad is used up: the next tap finds the video still loading and credits nothing.
        menu.getChildAt(3).performClick();
        // Runs the posted main-thread work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Video Loading...", ShadowToast.getTextOfLatestToast());
        assertEquals(videos - 1, repository().watchVideoCount);
    }

    @Test
    public void theGamesTabsAdBeforeAFreeMatchStartsTheMatchOnHideAndARefusalShowsTheServersMessage() throws Exception {
        MainActivity activity = start("ludoad");
        String placement = context().getString(R.string.KEY_FAIR_BID_LUDO_PLACEMENT_ID);
        RecyclerView games = screen(activity).getView().findViewById(R.id.recyclerView);
        String free = context().getString(R.string.screens_free);
        View[] play = new View[1];
        // Rescans on every poll because rows bind as the list loads; the one-element array holds
        // the button because a lambda can only capture effectively final locals.
        await(() -> {
            for (int i = 0; i < games.getChildCount(); i++) {
                View button = games.getChildAt(i).findViewById(R.id.positive_button);
                if (shows(button, free)) play[0] = button;
            }
            return play[0] != null && Rewarded.isAvailable(placement);
        });
        play[0].performClick();
        // The ad is shown (its placement used up) and the match's token is asked for only once it has closed.
        assertFalse(Rewarded.isAvailable(placement));
        Intent[] unity = new Intent[1];
        await(() -> (unity[0] = started(activity, com.unity3d.player.UnityPlayerActivity.class)) != null);
        assertEquals("free-1", unity[0].getStringExtra("contestid"));
        // Each extra handed to the game is compared with the user record as the server holds it,
        // read with the master key.
        JSONObject user = masterRequest("GET", "users/" + ParseUser.getCurrentUser().getObjectId(), null);
        assertEquals(user.getString("objectId"), unity[0].getStringExtra("userid"));
        assertEquals(user.getString("full_name"), unity[0].getStringExtra("name"));
        assertEquals(user.getString("photo_url"), unity[0].getStringExtra("pic"));
        assertEquals(user.getString("ludoToken"), unity[0].getStringExtra("token"));
        assertEquals("LudoRewards", unity[0].getStringExtra("appname"));
        List<String> logs = ShadowLog.getLogs().stream().map(log -> log.tag + " " + log.msg).collect(Collectors.toList());
        // indexOf gives -1 for a missing entry, so the check fails if either log is absent or if
        // the token request came before the ad closed.
        int hide = logs.indexOf("FBID onHide: ");
        assertTrue(hide >= 0 && hide < logs.indexOf(GamesFragment.TAG + " isProgressing: true"));

        // The server refuses a match withdrawn since the list loaded: its message, and no match.
        String match = masterRequest("GET", "classes/LudoMatch?where=" + URLEncoder.encode("{\"contestId\":\"free-1\"}", "UTF-8"), null)
                .getJSONArray("results").getJSONObject(0).getString("objectId");
        masterRequest("PUT", "classes/LudoMatch/" + match, new JSONObject().put("isActive", false));
        try {
            play[0].performClick();
            await(() -> sheet(activity, "DialogBottomSheet") != null);
            assertEquals("Failed!!!", sheet(activity, "DialogBottomSheet").getArguments().getString("title"));
            assertEquals("This contest is not available.", sheet(activity, "DialogBottomSheet").getArguments().getString("subtitle"));
            // started drains the queue, so this sees only starts made after the first match's
            // intent was taken.
            assertNull(started(activity, com.unity3d.player.UnityPlayerActivity.class));
        } finally {
            masterRequest("PUT", "classes/LudoMatch/" + match, new JSONObject().put("isActive", true));
        }
    }

    @Test
    public void theFyberOfferWallOpensFromTheCoinsTabOnceItsIntentHasArrived() throws Exception {
        MainActivity activity = start("fyber");
        ViewGroup tasks = offers(activity, 0);
        // No offers answered: the intent is dropped, then asked for again as MainActivity does on start.
        repository().fyberRequestCallback.onAdNotAvailable(AdFormat.OFFER_WALL);
        new ViewModelProvider(activity).get(AppViewModel.class).initialiseFyber(activity);
        tasks.getChildAt(0).performClick();
        // The loading text is searched for anywhere in the window, not in one view.
        await(() -> shows(activity.getWindow().getDecorView(), "Task Loading..."));
        assertNull(started(activity, OfferWallActivity.class));
        // Reopening the sheet after the fresh request finds the intent ready, and the wall starts.
        offers(activity, 0).getChildAt(0).performClick();
        Intent wall = started(activity, OfferWallActivity.class);
        // The wall is opened for the "Other" placement with the signed-in user's id.
        assertEquals("Other", wall.getStringExtra(OfferWallActivity.EXTRA_PLACEMENT_ID));
        assertEquals(ParseUser.getCurrentUser().getObjectId(), wall.getStringExtra(OfferWallActivity.EXTRA_USER_ID));
    }

    @Test
    public void theMinoLinPageReadiesTheSdkAndTheCoinsTabsSurveyShowsItsOfferWall() throws Exception {
        MainActivity activity = start("minolin");
        // The page's "Android" interface is the object registered on the SDK's web view; calling
        // it plays the page's side.
        WebView webView = MinoLin.INSTANCE.getOrchestrator$ludorewards().getOrcaWebView$ludorewards();
        TRJSInterface page = (TRJSInterface) shadowOf(webView).getJavascriptInterface("Android");
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Gives the active network the internet capability before the page reports ready.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        String user = ParseUser.getCurrentUser().getObjectId();
        // The ready message names the signed-in user and a single offerwall placement.
        page.sdkReady("{\"user_identifier\":\"" + user + "\",\"placements\":[{\"placement_tag\":\"offerwall\"}]}");
        assertTrue(logged("TAMMM", "SDK is ready"));
        // Bit, TH, Tap survey.
        offers(activity, 1).getChildAt(2).performClick();
        // Tapping the survey row makes the app ask the page, through JavaScript, to show that
        // placement.
        assertEquals("showContentForPlacement('offerwall')", shadowOf(webView).getLastEvaluatedJavascript());
        // Plays the page's answers for showing and closing the wall, which the app logs.
        page.contentShown("offerwall");
        page.contentDismissed("offerwall");
        assertTrue(logged("TRLOG", "Content shown for placement offerwall"));
        assertTrue(logged("TRLOG", "Content dismissed for placement offerwall"));
        // No error callback was logged at any point.
        assertFalse(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.startsWith("onMinoLinDidError")));
    }
}
