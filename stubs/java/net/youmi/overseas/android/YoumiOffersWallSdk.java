// Stand-in for the Youmi offers-wall SDK.
package net.youmi.overseas.android;

import android.app.Activity;
import android.content.Context;

import ai.bitlabs.sdk.OfferWallActivity;

public class YoumiOffersWallSdk {
    private static final YoumiOffersWallSdk instance = new YoumiOffersWallSdk();
    private String appId;

    public static YoumiOffersWallSdk getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }

    public void startOffersWall(Activity activity, String userId) {
        // Hands off to OfferWallActivity.open rather than showing Youmi's own offers wall.
        if (appId != null) OfferWallActivity.open(activity, "Youmi", userId, null);
    }
}
