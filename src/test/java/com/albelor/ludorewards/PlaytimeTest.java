/*
 * Calls MainActivity.sanityCheckPlaytimeGames again and again, starting with every blocking
 * condition set: a VPN network, usage access not granted, test mode, the advanced playtime type,
 * playtime hidden, and a view count of two. After each call the test checks the outcome and
 * removes the condition that outcome reported. The steps follow the order in which the checks run,
 * so swapping two steps would meet a different check first. find is a depth-first text search over
 * the view tree, used to reach the retry button.
 */
package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.UUID;

import io.privonor.sdk.OfferwallActivity;

/** Issue 11: the coins tab's Playtime entry through MainActivity.sanityCheckPlaytimeGames, check by check. */
public class PlaytimeTest extends AppTestBase {


    @Test
    public void playtimeChecksRunInOrder() throws Exception {
        MainActivity activity = startSignedIn("t-auth-" + UUID.randomUUID());
        SharedPreferences prefs = SignInTest.prefs();
        // Every blocking condition at once; each step lifts the one that showed.
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // The connectivity shadow reports this capability set for the active network, so the app
        // sees a VPN transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), vpn);
        shadowOf((AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context().getPackageName(), AppOpsManager.MODE_DEFAULT);
        prefs.edit().putBoolean(context().getString(R.string.pref_is_test_mode), true)
                .putString(context().getString(R.string.pref_playtime_type), "advance")
                .putBoolean(context().getString(R.string.pref_is_playtime_show), false)
                .putInt(context().getString(R.string.pref_playtime_count), 2).commit();

        activity.sanityCheckPlaytimeGames();
        Dialog denied = ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        assertTrue(shows(denied.getWindow().getDecorView(), context().getString(R.string.access_denied)));
        denied.dismiss();
        // Empty capabilities drop the VPN, so the next call gets past the access-denied check.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());

        activity.sanityCheckPlaytimeGames();
        assertEquals("https://cl2.sample-host.example", awaitStarted(activity, i -> Intent.ACTION_VIEW.equals(i.getAction())).getDataString());
        // Leaving test mode makes the next call stop at the usage-access sheet.
        prefs.edit().putBoolean(context().getString(R.string.pref_is_test_mode), false).commit();

        activity.sanityCheckPlaytimeGames();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogBottomSheet") != null);
        activity.getSupportFragmentManager().findFragmentByTag("DialogBottomSheet").getView().findViewById(R.id.positive_button).performClick();
        awaitStarted(activity, i -> Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(i.getAction()));
        // Once the type is emptied, the usage-access sheet does not appear again even though
        // access is still not granted, and the hidden-playtime flag brings the maintenance
        // message.
        prefs.edit().putString(context().getString(R.string.pref_playtime_type), "").commit();

        activity.sanityCheckPlaytimeGames();
        await(() -> shows(activity.getWindow().getDecorView(), "Under maintenance, available soon."));
        prefs.edit().putBoolean(context().getString(R.string.pref_is_playtime_show), true).commit();

        // The third view of the info sheet; its button opens the wall, not ready before init.
        activity.sanityCheckPlaytimeGames();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("PlayToEarnBottomSheet") != null);
        // Showing the info sheet raised the stored count from two to three.
        assertEquals(3, prefs.getInt(context().getString(R.string.pref_playtime_count), 0));
        Fragment info = activity.getSupportFragmentManager().findFragmentByTag("PlayToEarnBottomSheet");
        // Privonor is uninitialised before the tap, so the wall is not ready and the retry message
        // appears.
        uninitPrivonor();
        info.getView().findViewById(R.id.positive_button).performClick();
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, "Games not ready yet. Try again later."));
        find(root, "RETRY").performClick();
        Intent wall = awaitStarted(activity, i -> i.getComponent() != null
                && OfferwallActivity.class.getName().equals(i.getComponent().getClassName()));
        assertEquals(ParseUser.getCurrentUser().getObjectId(), wall.getStringExtra("userId"));

        // Now that the count is three, the info sheet is skipped and the wall starts directly.
        activity.sanityCheckPlaytimeGames();
        awaitStarted(activity, i -> i.getComponent() != null
                && OfferwallActivity.class.getName().equals(i.getComponent().getClassName()));
    }

    private static View find(View view, String text) {
        // contentEquals compares any CharSequence, styled text included. The search returns the
        // first exact match in depth-first order, or null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
