// Stand-in for the InBrain survey SDK.
package com.inbrain.sdk;

import android.app.Activity;
import android.content.Context;

import com.inbrain.sdk.callback.StartSurveysCallback;
import com.inbrain.sdk.config.StatusBarConfig;
import com.inbrain.sdk.config.ToolBarConfig;

import ai.bitlabs.sdk.OfferWallActivity;

public class InBrain {
    private static final InBrain instance = new InBrain();
    private String userId;

    public static InBrain getInstance() {
        return instance;
    }

    public void setInBrain(Context context, String clientId, String clientSecret, boolean isS2S, String userId) {
        this.userId = userId;
    }

    /**
     * The toolbar settings are dropped here, while InBrain applies them to its survey screen.
     */
    public void setToolbarConfig(ToolBarConfig config) {
    }

    public void setStatusBarConfig(StatusBarConfig config) {
    }

    public void showSurveys(Activity activity, StartSurveysCallback callback) {
        if (userId == null) {
            callback.onFail("InBrain is not set");
            return;
        }
        OfferWallActivity.open(activity, "InBrain", userId, null);
        callback.onSuccess();
    }
}
