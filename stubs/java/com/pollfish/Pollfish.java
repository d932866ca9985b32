// Stand-in for the Pollfish survey SDK.
package com.pollfish;

import android.app.Activity;

import com.pollfish.builder.Params;

import ai.bitlabs.sdk.OfferWallActivity;

public class Pollfish {
    private static Activity activity;
    private static Params params;

    public static void initWith(Activity activity, Params params) {
        Pollfish.activity = activity;
        Pollfish.params = params;
    }

    public static boolean isPollfishPresent() {
        return activity != null;
    }

    public static void show() {
        // Hands off to OfferWallActivity.open instead of showing Pollfish's survey panel.
        if (activity != null) OfferWallActivity.open(activity, "Pollfish", params.requestUUID, null);
    }
}
