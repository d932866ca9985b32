/*
 * Runs MainActivity's splash flow against the local backend. start sets the first-run and
 * disclosure flags before building the activity. Each test then signs in through answerSignIn or
 * startSignedIn and checks the screen, preferences or sheet that result. Server state is changed
 * with master-key requests: the refusal cases change the config or the user's status. Config edits
 * are undone in a finally block so later starts do not inherit maintenance or a raised version.
 */
package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.albelor.ludorewards.bottomsheets.DialogBottomSheet;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.UUID;

/** Issue 3: signing in and out of the splash screen against the local backend, and LiveQuery. */
public class SignInTest extends AppTestBase {

    /**
     * Package-visible so other tests read the same preferences file the app uses.
     */
    static SharedPreferences prefs() {
        return context().getSharedPreferences(context().getString(R.string.preferences), Context.MODE_PRIVATE);
    }

    /**
     * The flags are committed synchronously before setup() takes the activity through create,
     * start and resume; false makes the disclosure sheet come first.
     */
    private static MainActivity start(boolean disclosure) {
        prefs().edit().putBoolean(context().getString(R.string.pref_first_run), false)
                .putBoolean(context().getString(R.string.pref_disclosure), disclosure).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstSignInRestartsOnGamesTab() throws Exception {
        MainActivity activity = start(false);
        await(() -> sheet(activity, "DisclosureBottomSheet") != null);
        sheet(activity, "DisclosureBottomSheet").getView().findViewById(R.id.disclosure_agree_btn).performClick();
        // Agreeing leads to a sign-in activity started for a result, which answerSignIn answers.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        String sub = "t-auth-" + UUID.randomUUID();
        answerSignIn(activity, sub);
        // A first sign-in finishes this activity and starts a new MainActivity; building from that
        // intent shows where it lands.
        Intent restart = awaitStarted(activity, i -> i.getComponent() != null
                && MainActivity.class.getName().equals(i.getComponent().getClassName()));
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getBoolean(context().getString(R.string.pref_disclosure), false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        await(() -> destination(main) == R.id.navigation_games);
        // The account's user name is the sign-in subject followed by "@example.com".
        assertEquals(sub + "@example.com", ParseUser.getCurrentUser().getUsername());
    }

    @Test
    public void returningUserFollowsServerCoinsLive() throws Exception {
        MainActivity activity = startSignedIn("t-auth-" + UUID.randomUUID());
        String id = ParseUser.getCurrentUser().getObjectId();
        assertEquals(id, prefs().getString(context().getString(R.string.pref_user_id), null));
        // The coins change only on the server; the header and the stored preference must follow
        // with no action in the app.
        masterRequest("PUT", "users/" + id, new JSONObject().put("coins", 4321));
        TextView coins = activity.findViewById(R.id.coinsTV);
        await(() -> "4321".contentEquals(coins.getText()));
        assertEquals(4321, prefs().getInt(context().getString(R.string.pref_user_coins), 0));
    }

    @Test
    public void refusalCodesShowTheirSheets() throws Exception {
        // 450 has no title to compare, so only its maintenance sheet is checked.
        refusal("450", null);
        refusal("451", "Update Available!");
        refusal("452", "Account Restricted!");
        refusal("453", "Login Failed!");
        refusal("454", "Account Suspended!");
    }

    /** Brings the server or the user into the state of code, starts the app and presses the sheet's button. */
    private void refusal(String code, String title) throws Exception {
        MainActivity activity;
        // 450 and 451 come from the server config (maintenance true, minAppVersion 99), 452 and
        // 454 set the new user's status, and 453 starts signed out and answers sign-in with an
        // empty subject.
        String config = code.equals("450") ? "maintenance" : code.equals("451") ? "minAppVersion" : null;
        if (code.equals("453")) {
            ParseUser.logOut();
        } else {
            String id = signIn("t-auth-" + UUID.randomUUID()).getObjectId();
            if (code.equals("452") || code.equals("454")) {
                masterRequest("PUT", "users/" + id, new JSONObject().put("status", code.equals("452") ? "restricted" : "banned"));
            }
        }
        try {
            if (config != null) {
                masterRequest("PUT", "config", new JSONObject().put("params", new JSONObject().put(config, code.equals("450") ? true : 99)));
            }
            // Disclosure is already accepted, so the refusal's sheet is the first to appear.
            activity = start(true);
            if (code.equals("453")) {
                await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
                answerSignIn(activity, "");
            }
            await(() -> sheet(activity, "MaintenanceBottomSheet") != null || dialog(activity) != null);
        } finally {
            if (config != null) {
                // The Delete operation removes the key, whether the wait above succeeded or threw.
                masterRequest("PUT", "config", new JSONObject().put("params", new JSONObject().put(config, new JSONObject().put("__op", "Delete"))));
            }
        }
        if (title == null) {
            assertFalse(((DialogFragment) sheet(activity, "MaintenanceBottomSheet")).isCancelable());
            return;
        }
        DialogBottomSheet dialog = dialog(activity);
        // The code is the assertion message, so a failure names its case.
        assertEquals(code, title, dialog.binding.title.getText().toString());
        dialog.binding.positiveButton.performClick();
        if (code.equals("451")) {
            Intent update = awaitStarted(activity, i -> Intent.ACTION_VIEW.equals(i.getAction()));
            assertEquals("https://play.google.com/store/apps/details?id=com.albelor.ludorewards", update.getDataString());
        }
        if (code.equals("453")) {
            // Retry starts sign-in again.
            await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            assertFalse(activity.isFinishing());
        } else {
            assertTrue(code, activity.isFinishing());
        }
    }

    /** The splash screen's sheet, shown in the nav host's fragment manager. */
    private static DialogBottomSheet dialog(MainActivity activity) {
        // The sheet lives in the nav host's child fragment manager, not the activity's, so it is
        // looked up there by tag.
        return (DialogBottomSheet) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().findFragmentByTag("DialogBottomSheet");
    }
}
