/*
 * Runs once at process start to set up the app's services: Firebase and Crashlytics, the Parse
 * backend with settings read from string resources, OneSignal push, and the Youmi and AdGate offer
 * SDKs. It then checks SharedPreferences for a stored install referrer. Only when none is stored
 * does it connect to the Play install referrer service asynchronously. The callback saves the
 * referrer string and ends the connection.
 */
package com.albelor.ludorewards;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.adgatemedia.sdk.classes.AdGateMedia;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;
import com.parse.Parse;

import net.youmi.overseas.android.YoumiOffersWallSdk;

public class App extends Application {

    /**
     * Kept in a field because the asynchronous callback reads the referrer from it and ends its
     * connection.
     */
    InstallReferrerClient referrerClient;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(getApplicationContext());

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        referrerClient = InstallReferrerClient.newBuilder(this).build();

        FirebaseApp.initializeApp(this);

        // Back4App Database
        // Initialize Parse via Back4App
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.back4app_app_id)) // ApplicationID from Back4App
                .clientKey(getString(R.string.back4app_client_key)) // ClientKey from Back4App
                .server(getString(R.string.back4app_server_url)) // The URL from Back4App
                .build()
        );

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // The first level sets logcat output and the second sets in-app alert dialogs; NONE turns
        // the alerts off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // init Youmi Offers
        YoumiOffersWallSdk.getInstance().init(this, getString(R.string.KEY_YOUMI_APP_ID));

        // init AdGate Media
        AdGateMedia.initializeSdk(this);


        final SharedPreferences preferences = getSharedPreferences(getString(R.string.preferences), Context.MODE_PRIVATE);

        // A stored value stops the lookup on later launches; when setup fails or the read throws,
        // nothing is stored, so the next launch tries again.
        if (preferences.getString(getString(R.string.pref_referrer), null) == null) {
            // The listener runs later, after onCreate has already returned.
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        // Only a successful setup reads the referrer; other response codes store
                        // nothing.
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            //Connection established.
                            try {
                                // Failures from this read, such as a remote exception, land in the
                                // empty catch below and leave the preference unset.
                                ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                                String referral = referrerDetails.getInstallReferrer();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString(getString(R.string.pref_referrer), referral);
                                // apply writes to disk in the background without blocking the
                                // callback.
                                editor.apply();
                                Log.e("TAG", "onInstallReferrerSetupFinished: " + referral);
                            } catch (Exception ignore) {
                            }
                            break;
                    }
                    // Whatever the response or the read's outcome, the connection is ended.
                    referrerClient.endConnection();
                }

                // Nothing reconnects here; a retry happens only through the stored-value check on
                // a later launch.
                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        }
    }
}
