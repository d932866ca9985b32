package com.albelor.ludorewards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.albelor.ludorewards.db.AppDatabase;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.parse.Parse;
import com.parse.ParseCloud;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import io.privonor.sdk.Privonor;

import keystore.AndroidKeyStoreProvider;

/**
 * Base of the Robolectric tests and of the start command (AppLauncher): starts nothing, installs the device key store stand-in before
 * each test and drops the process state of Parse and Privonor after it (Parse ignores a second
 * initialize; a test may need Privonor not yet initialised).
 * Helpers play the user in the sign-in picker and reach the local backend (stubs/backend).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * This must match the local backend's master key, and masterRequest sends it on every call.
     */
    protected static final String MASTER_KEY = "ludorewards-master-key";

    @Before
    public void installKeyStore() throws Exception {
        // It is installed before each test, ahead of anything that opens the device key store.
        AndroidKeyStoreProvider.install();
        // The app's singletons and the view model factory hold the application of the test that built
        // them: new ones per test.
        for (Class<?> c : new Class<?>[]{AppRepository.class, AppDatabase.class, ViewModelProvider.AndroidViewModelFactory.class}) {
            // The factory's static field is sInstance, while the app's singletons use instance;
            // renaming either field breaks this reset.
            java.lang.reflect.Field instance = c.getDeclaredField(c == ViewModelProvider.AndroidViewModelFactory.class ? "sInstance" : "instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void resetProcessState() throws Exception {
        // Its eventually-queue is dropped unstopped: without the network-state permission (not
        // granted under Robolectric) it has no connectivity listener, and stopping it throws.
        java.lang.reflect.Field queue = Parse.class.getDeclaredField("eventuallyQueue");
        queue.setAccessible(true);
        queue.set(null, null);
        // destroy is private, so it is called by reflection, after the queue is cleared so that it
        // finds nothing to stop.
        java.lang.reflect.Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
        uninitPrivonor();
    }

    /** Privonor back to not initialised (MainActivity initialises it on start). */
    protected static void uninitPrivonor() throws Exception {
        // Clearing sdkHash is what makes Privonor count as not initialised; if the field is
        // renamed, this reflection fails.
        java.lang.reflect.Field privonor = Privonor.class.getDeclaredField("sdkHash");
        privonor.setAccessible(true);
        privonor.set(null, null);
    }

    protected static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Parse set up as App.onCreate does it, for tests whose application is not App. */
    protected static void initParse() {
        Context c = context();
        Parse.initialize(new Parse.Configuration.Builder(c)
                .applicationId(c.getString(R.string.back4app_app_id))
                .clientKey(c.getString(R.string.back4app_client_key))
                .server(c.getString(R.string.back4app_server_url))
                .build());
    }

    /** The account picker's answer for the Google account sub (email sub@example.com). */
    protected static Intent signInAnswer(Intent signInIntent, String sub) {
        return SignInActivity.answer(signInIntent, sub, sub + "@example.com", "Player " + sub, "");
    }

    /** Plays the user picking an account in the sign-in intent the activity started. */
    protected static void answerSignIn(Activity activity, String sub) {
        ShadowActivity shadow = shadowOf(activity);
        // If nothing was started for a result, started is null and the next line throws.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(started.intent, Activity.RESULT_OK, signInAnswer(started.intent, sub));
    }

    /** Signs sub in as SplashScreenFragment does (sign-in answer, loginNew, become), without its screens. */
    protected static ParseUser signIn(String sub) throws Exception {
        Context c = context();
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(c.getString(R.string.server_client_id)).requestEmail().build();
        Intent answer = signInAnswer(GoogleSignIn.getClient(c, options).getSignInIntent(), sub);
        Map<String, Object> params = new HashMap<>();
        // The id token comes from the answer intent and goes to loginNew as the app would send it.
        params.put("accessToken", GoogleSignIn.getSignedInAccountFromIntent(answer).getResult().getIdToken());
        params.put("appVersion", 1);
        params.put("playReferrer", "");
        Map<String, Object> result = ParseCloud.callFunction("loginNew", params);
        // become sets the process's current user, which the screens started afterwards read.
        return ParseUser.become((String) result.get("sessionToken"));
    }

    /** Runs the main looper (where Parse and LiveQuery callbacks arrive) until done holds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // This polls every 20 ms for at most 20 seconds, idling the main looper each round.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        // The condition is checked once more after the deadline, so a condition that turns true at
        // the very end still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A REST call to the local backend with the master key, e.g. ("PUT", "classes/ScratchCard/id", body). */
    protected static JSONObject masterRequest(String method, String path, JSONObject body) throws Exception {
        // path is appended directly to the configured server URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(context().getString(R.string.back4app_server_url) + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Parse-Application-Id", context().getString(R.string.back4app_app_id));
        connection.setRequestProperty("X-Parse-Master-Key", MASTER_KEY);
        connection.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an error status, so a failed request fails the test.
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The controller of the activity startSignedIn started last. */
    protected static ActivityController<MainActivity> started;

    /** A signed-in user (sub) past onboarding and the disclosure, MainActivity started and on the games tab. */
    protected static MainActivity startSignedIn(String sub) throws Exception {
        // Onboarding is marked done and the disclosure accepted, so MainActivity starts past both.
        context().getSharedPreferences(context().getString(R.string.preferences), Context.MODE_PRIVATE).edit()
                .putBoolean(context().getString(R.string.pref_first_run), false)
                .putBoolean(context().getString(R.string.pref_disclosure), true).commit();
        // Sign-in happens before the activity is built, so it starts with a current user.
        signIn(sub);
        started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = started.get();
        await(() -> destination(activity) == R.id.navigation_games);
        return activity;
    }

    protected static NavController navController(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }

    protected static int destination(MainActivity activity) {
        NavDestination destination = navController(activity).getCurrentDestination();
        // 0 means there is no destination yet; no resource id is 0.
        return destination == null ? 0 : destination.getId();
    }

    /** The fragment on screen in the nav host. */
    protected static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Row i of a list on screen, once laid out. */
    protected static View row(RecyclerView list, int i) throws InterruptedException {
        await(() -> {
            if (list.findViewHolderForAdapterPosition(i) != null) return true;
            // Nothing else lays the list out, so this forces a 1000 x 4000 px layout; only rows
            // inside that area get view holders.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            return false;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits for an activity started by activity that matches (earlier ones in the queue are dropped). */
    protected static Intent awaitStarted(Activity activity, Predicate<Intent> match) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            // Stops taking intents as soon as one matches, so later ones stay queued.
            for (Intent next; found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (match.test(next)) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether view or a view inside it shows exactly text. */
    protected static boolean shows(View view, String text) {
        // contentEquals compares characters only, so styled text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The sheet shown under tag by the fragment on screen. */
    protected static Fragment sheet(MainActivity activity, String tag) {
        Fragment current = screen(activity);
        // This is null before the nav host shows a screen, so callers can wait on it with await.
        return current == null ? null : current.getChildFragmentManager().findFragmentByTag(tag);
    }
}
