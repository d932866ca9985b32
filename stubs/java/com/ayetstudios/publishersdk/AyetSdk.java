// Stand-in for the ayeT Studios offer-wall SDK.
package com.ayetstudios.publishersdk;

import android.app.Application;

import ai.bitlabs.sdk.OfferWallActivity;

public class AyetSdk {
    private static String userId;

    public static void init(Application application, String userId) {
        AyetSdk.userId = userId;
    }

    public static boolean isInitialized() {
        return userId != null;
    }

    public static void showOfferwall(Application application, String adSlotName) {
        if (userId != null) OfferWallActivity.open(application, "ayeT", userId, null);
    }
}
