// Stand-in for the AdGate Media offer-wall SDK.
package com.adgatemedia.sdk.classes;

import android.content.Context;

import java.util.Map;

import ai.bitlabs.sdk.OfferWallActivity;

public class AdGateMedia {
    private static AdGateMedia instance;
    private String userId;

    public interface OnOfferWallLoadSuccess {
        void onOfferWallLoadSuccess();
    }

    public interface OnOfferWallLoadFailed {
        void onOfferWallLoadFailed(String reason);
    }

    public interface OnOfferWallClosed {
        void onOfferWallClosed();
    }

    public static void initializeSdk(Context context) {
        if (instance == null) instance = new AdGateMedia();
    }

    public static AdGateMedia getInstance() {
        return instance;
    }

    public void loadOfferWall(Context context, String wallCode, String userId, Map<String, String> subIds,
                              OnOfferWallLoadSuccess onSuccess, OnOfferWallLoadFailed onFailed) {
        this.userId = userId;
        onSuccess.onOfferWallLoadSuccess();
    }

    // A loaded wall shows once; it is closed by the user and must be loaded again.
    public void showOfferWall(Context context, OnOfferWallClosed onClosed) {
        if (userId == null) return;
        OfferWallActivity.open(context, "AdGate", userId, onClosed::onOfferWallClosed);
        userId = null;
    }
}
