/*
 * Robolectric tests of the application's start, each run under a subclass of App named in @Config.
 * Both subclasses register a fake Play Store install referrer service in the shadow package
 * manager before App's own onCreate runs; Restarted also stores a referrer first. After the main
 * looper is idled, the tests read the referrer key from the preferences file named by
 * R.string.preferences. The first test checks that the service's answer was stored and the SDKs
 * were set up; the second checks that an already stored value is kept.
 */
package com.albelor.ludorewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.adgatemedia.sdk.classes.AdGateMedia;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;
import com.parse.Parse;

import net.youmi.overseas.android.YoumiOffersWallSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import ai.bitlabs.sdk.OfferWallActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The program started on a device whose Play Store answers the install referrer. */
    public static class OnDevice extends App {
        /**
         * All registration happens before super.onCreate, so App's start finds a store package, a
         * service and an intent filter for the referrer bind action.
         */
        @Override
        public void onCreate() {
            ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
            PackageInfo store = new PackageInfo();
            store.packageName = service.getPackageName();
            store.versionCode = 80837300;
            ShadowPackageManager packages = shadowOf(getPackageManager());
            packages.installPackage(store);
            packages.addServiceIfNotPresent(service);
            String action = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
            packages.addIntentFilterForService(service, new IntentFilter(action));
            // A bind with this action and component is answered with the stub binder below,
            // instead of failing to find a real service.
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(new Intent(action).setComponent(service), service,
                    new IGetInstallReferrerService.Stub() {
                        // The request bundle is ignored; the answer always carries
                        // install_referrer "utm_source=play", the value the first test expects in
                        // preferences.
                        @Override
                        public Bundle c(Bundle request) {
                            Bundle details = new Bundle();
                            details.putString("install_referrer", "utm_source=play");
                            return details;
                        }
                    });
            // Called last, so the fake service is already in place when App looks up the referrer.
            super.onCreate();
        }
    }

    /** Started again after a referrer was stored. */
    public static class Restarted extends OnDevice {
        @Override
        public void onCreate() {
            // commit writes synchronously, so the value is stored before super.onCreate registers
            // the service and App starts.
            preferences(this).edit().putString(getString(R.string.pref_referrer), "utm_source=first").commit();
            super.onCreate();
        }
    }

    /**
     * The file both tests read the referrer key from.
     */
    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getString(R.string.preferences), Context.MODE_PRIVATE);
    }

    @Test
    @Config(application = OnDevice.class)
    public void startInitialisesTheSdksAndStoresTheInstallReferrer() {
        App app = ApplicationProvider.getApplicationContext();
        // Runs work App posted to the main looper, such as the service connection callbacks,
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=play", preferences(app).getString(app.getString(R.string.pref_referrer), null));
        // Exactly one unbound connection: the app bound the referrer service and released it after
        // reading.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().getOptions().getApplicationId());
        assertNotNull(FirebaseCrashlytics.getInstance());
        assertNotNull(Parse.getApplicationContext());
        assertNotNull(OneSignal.getDeviceState());
        assertNotNull(AdGateMedia.getInstance());
        // Starting the Youmi offer wall from a plain activity must start a screen whose EXTRA_SDK
        // extra is "Youmi".
        Activity activity = Robolectric.setupActivity(Activity.class);
        YoumiOffersWallSdk.getInstance().startOffersWall(activity, "u1");
        assertEquals("Youmi", shadowOf(activity).getNextStartedActivity().getStringExtra(OfferWallActivity.EXTRA_SDK));
    }

    @Test
    @Config(application = Restarted.class)
    public void storedReferrerIsNotLookedUpAgain() {
        App app = ApplicationProvider.getApplicationContext();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=first", preferences(app).getString(app.getString(R.string.pref_referrer), null));
        // With a referrer already stored, no connection to the referrer service is left bound.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
