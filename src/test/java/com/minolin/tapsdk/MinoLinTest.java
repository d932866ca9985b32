/*
 * Robolectric tests of the singleton SDK entry point, which drives a web page inside a WebView.
 * The test plays the page by calling the JavaScript interface the SDK registered, and it checks
 * the SDK's answers through the last JavaScript evaluated or the last URL loaded. Before each test
 * a fresh activity is built, the network is marked online and the singleton is initialized with
 * callbacks that append to events, so assertions compare that ordered list. Showing a placement
 * needs the ready message first, since the placements it carries hold the configuration and errors
 * that showing consults.
 */
package com.minolin.tapsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.minolin.tapresearchkotlinsdk.R;
import com.minolin.tapsdk.callback.TRContentCallback;
import com.minolin.tapsdk.callbacks.TRJSInterface;
import com.minolin.tapsdk.utils.TapErrorCodes;
import com.minolin.tapsdk.webview.TRWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The survey page can't be loaded here: each test plays its part through the "Android" object.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinoLinTest {
    /**
     * A 300 by 400 frame, used both as a placement's portrait configuration and as presentContent
     * input.
     */
    private static final String FRAME = "{\"webview\":{\"frame\":{\"width\":300,\"height\":400}}}";
    /**
     * Filled in call order by the initialize callbacks, the show error callbacks and the content
     * callback.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    /**
     * Content callback given to show; records shown and dismissed events with their tag.
     */
    private final TRContentCallback content = new TRContentCallback() {
        @Override
        public void onMinoLinContentShown(@NonNull String placementTag) {
            events.add("shown " + placementTag);
        }

        @Override
        public void onMinoLinContentDismissed(@NonNull String placementTag) {
            events.add("dismissed " + placementTag);
        }
    };

    @Before
    public void initialize() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        online(true);
        // The reward callback records the first reward's amount, the error callback records the
        // code, and ready records "ready".
        MinoLin.INSTANCE.initialize("token", "user1", activity, rewards -> events.add("rewards " + rewards.get(0).getRewardAmount()),
                e -> events.add("error " + e.getCode()), () -> events.add("ready"));
    }

    private void online(boolean online) {
        // With online true the active network gets INTERNET capability; with false its
        // capabilities are removed, which makes show report NETWORK_ERROR.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online ? capabilities : null);
    }

    /**
     * Fetched on each call because the orchestrator replaces its WebView when the page answers for
     * another user.
     */
    private WebView webView() {
        return MinoLin.INSTANCE.getOrchestrator$ludorewards().getOrcaWebView$ludorewards();
    }

    /**
     * The object the SDK registered on the WebView as "Android"; the tests call it in the page's
     * place.
     */
    private TRJSInterface page() {
        return (TRJSInterface) shadowOf(webView()).getJavascriptInterface("Android");
    }

    /**
     * Null until the SDK evaluates some JavaScript, which the tests use to show that nothing was
     * sent.
     */
    private String lastJs() {
        return shadowOf(webView()).getLastEvaluatedJavascript();
    }

    // The URL is built off the main thread and loaded on it.
    private String loadedUrl() throws InterruptedException {
        // Polls for up to 20 seconds, idling the main looper between 20 ms sleeps so the posted
        // load can run; returns null if it never does.
        long deadline = System.currentTimeMillis() + 20000;
        while (shadowOf(webView()).getLastLoadedUrl() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return shadowOf(webView()).getLastLoadedUrl();
    }

    private void ready() {
        // Three placements: offerwall with a portrait frame, closed carrying error code 9, and
        // bare whose offer has no configuration.
        page().sdkReady("{\"user_identifier\":\"user1\",\"placements\":["
                + "{\"placement_tag\":\"offerwall\",\"offer\":{\"offer_event\":{\"offer_event_configuration\":{\"portrait\":" + FRAME + "}}}},"
                + "{\"placement_tag\":\"closed\",\"error\":{\"error_code\":9,\"message\":\"closed\"}},"
                + "{\"placement_tag\":\"bare\",\"offer\":{}}]}");
    }

    private void show(String tag) {
        // Passes no parameters; show errors are recorded with their code.
        MinoLin.INSTANCE.showContentForPlacement(tag, activity.getApplication(), content, null, e -> events.add("show error " + e.getCode()));
    }

    @Test
    public void initializeLoadsTheOrchestratorAndThePageReportsReady() throws InterruptedException {
        // The URL's display dimensions are the screen's pixel width and height each divided by
        // density.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        String url = loadedUrl();
        assertTrue(url, url.startsWith("https://sdk-orchestrator.minolin.com/?api_token=token&sdk_platform=android&"));
        assertTrue(url, url.contains("&user_identifier=user1&display_dimensions="
                + metrics.widthPixels / metrics.density + "x" + metrics.heightPixels / metrics.density + "&"));
        assertTrue(url, url.endsWith("&locale=" + Locale.getDefault().getLanguage()));
        // A ready message for the same user keeps the WebView and fires the ready callback once.
        WebView first = webView();
        ready();
        assertEquals(Collections.singletonList("ready"), events);
        assertSame(first, webView());
        // The page answering for another user is reloaded for that user, the identifier encoded.
        page().sdkReady("{\"user_identifier\":\"user 2&x+y\"}");
        assertNotSame(first, webView());
        String reloaded = loadedUrl();
        // Space, & and + become %20, %26 and %2B, so the identifier cannot split the query.
        assertTrue(reloaded, reloaded.contains("&user_identifier=user%202%26x%2By&"));
    }

    @Test
    public void errorsAndRewardsOfThePageReachTheirCallbacks() {
        // A page error passes its error_code on, rewards are decoded from the JSON array, and a
        // body that is not JSON gives UNABLE_TO_DECODE.
        page().error("{\"error_code\":7,\"message\":\"boom\"}");
        page().rewards("[{\"reward_amount\":25,\"payout_type\":\"FULL_PAYOUT\"}]");
        page().error("not json");
        assertEquals(Arrays.asList("error 7", "rewards 25", "error " + TapErrorCodes.UNABLE_TO_DECODE.getCode()), events);
    }

    @Test
    public void showContentForPlacementAsksThePageAndReportsShownAndDismissed() {
        ready();
        show("offerwall");
        // Without parameters the call carries only the tag.
        assertEquals("showContentForPlacement('offerwall')", lastJs());
        page().contentShown("offerwall");
        page().contentDismissed("offerwall");
        assertEquals(Arrays.asList("ready", "shown offerwall", "dismissed offerwall"), events);
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("it's", 1);
        MinoLin.INSTANCE.showContentForPlacement("offerwall", activity.getApplication(), null, parameters, e -> { });
        // Parameters go as JSON inside a single-quoted argument, so the quote in the key is
        // escaped with a backslash.
        assertEquals("showContentForPlacement('offerwall', '{\"it\\'s\":1}')", lastJs());
    }

    @Test
    public void aPlacementCarryingAnErrorOrNoNetworkIsReportedInsteadOfShown() {
        ready();
        // closed carries error code 9, reported through the show error callback; offline,
        // offerwall fails with NETWORK_ERROR, and neither evaluates any JavaScript.
        show("closed");
        online(false);
        show("offerwall");
        assertEquals(Arrays.asList("ready", "show error 9", "show error " + TapErrorCodes.NETWORK_ERROR.getCode()), events);
        assertNull(lastJs());
        // A placement with no configuration for either orientation: reported, nothing presented.
        online(true);
        show("bare");
        // This failure comes through the initialize error callback, not the show one.
        page().presentContent(FRAME);
        assertEquals(Arrays.asList("ready", "show error 9", "show error " + TapErrorCodes.NETWORK_ERROR.getCode(),
                "error " + TapErrorCodes.MISSING_ATTRIBUTE.getCode()), events);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void thePagePresentsInADialogThatItCloses() {
        ready();
        show("offerwall");
        // The page opening a new window hands a transport in the message; after presenting, the
        // SDK has put a WebView into it.
        WebView.WebViewTransport transport = webView().new WebViewTransport();
        shadowOf(webView()).getWebChromeClient().onCreateWindow(webView(), false, true,
                new Handler(Looper.getMainLooper()).obtainMessage(0, transport));
        page().presentContent(FRAME);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(transport.getWebView());
        // The dialog's window uses the DialogAnimation style.
        assertEquals(R.style.DialogAnimation, dialog.getWindow().getAttributes().windowAnimations);
        // Back while the page offers to abandon asks in a dialog of the presenting activity.
        page().webViewState("ShowAbandonModalButton");
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Unwraps context wrappers until an Activity is reached, to show the alert belongs to the
        // test's activity.
        Context owner = ShadowAlertDialog.getLatestAlertDialog().getContext();
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
        assertSame(activity, owner);
        // The CloseDialog state dismisses the dialog and tells the page closeDialog().
        page().webViewState("CloseDialog");
        assertFalse(dialog.isShowing());
        assertEquals("closeDialog()", lastJs());
    }

    @Test
    public void thePagePresentsWithANavigationBarInTheWebViewActivity() {
        ready();
        show("offerwall");
        // A navigation bar in the presentation starts TRWebViewActivity from the application
        // instead of opening a dialog.
        page().presentContent("{\"navigation_bar\":{\"abandon_nav_item\":{\"title\":\"Leave?\",\"abandon_modal\":"
                + "{\"message\":\"Progress is lost\",\"action_title\":\"Leave\",\"dismiss_title\":\"Stay\"}}}}");
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(TRWebViewActivity.class.getName(), intent.getComponent().getClassName());
        TRWebViewActivity survey = Robolectric.buildActivity(TRWebViewActivity.class, intent).setup().get();
        // Back before the abandon state only asks the page to close.
        survey.onBackPressed();
        assertEquals("closeDialog()", lastJs());
        // In the abandon state back opens the abandon alert; its positive button leads, once the
        // looper idles, to abandonSurvey().
        page().webViewState("ShowAbandonModalButton");
        survey.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abandonSurvey()", lastJs());
        page().webViewState("CloseDialog");
        // CloseDialog then finishes the activity.
        assertTrue(survey.isFinishing());
    }

    @Test
    public void goingToTheBackgroundAndBackTellsThePage() {
        // The process lifecycle is driven by hand: resumed first so that the later stop counts as
        // going to the background.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        ready();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertEquals("appDidEnterBackground()", lastJs());
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertEquals("appDidBecomeActive()", lastJs());
    }

    @Test
    public void userAttributesAndIdentifierGoToThePageAndAnEmptyIdentifierIsAnError() {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("age", 30);
        MinoLin.INSTANCE.sendUserAttributes(attributes, e -> events.add("error " + e.getCode()));
        // Attributes go to the page as JSON, and a new identifier goes as updateCurrentUser.
        assertEquals("sendUserAttributes('{\"age\":30}')", lastJs());
        MinoLin.INSTANCE.setUserIdentifier("user2");
        assertEquals("updateCurrentUser('user2')", lastJs());
        MinoLin.INSTANCE.setUserIdentifier("");
        // After an empty identifier, sending attributes evaluates nothing further, so the last
        // script stays updateCurrentUser(''), and MISSING_USER_IDENTIFIER is reported.
        MinoLin.INSTANCE.sendUserAttributes(attributes, e -> events.add("error " + e.getCode()));
        assertEquals("updateCurrentUser('')", lastJs());
        assertEquals(Collections.singletonList("error " + TapErrorCodes.MISSING_USER_IDENTIFIER.getCode()), events);
    }
}
