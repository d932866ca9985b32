// Stands in for the mediation SDK's entry point: keeps the application context the SDK works with.
package com.fyber;

import android.app.Activity;

import com.fyber.offerwall.FairBidSdk;

public final class FairBid {

    private FairBid() {
    }

    public static void start(String appId, Activity activity) {
        // Only keeps the context and starts nothing, unlike FairBid.
        FairBidSdk.getContextHolder().context = activity.getApplicationContext();
    }
}
