// Stands in for Pangle's rewarded ad: shown once, it reports to its interaction listener as a shown ad would.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PangleAd;

public class PAGRewardedAd implements PangleAd {

    public interface InteractionListener {
        void onAdShowed();

        void onAdClicked();

        void onUserEarnedReward();

        void onAdDismissed();
    }

    private InteractionListener listener;

    public void setAdInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener == null) return;
        // Plays no ad, unlike Pangle, and calls back at once.
        listener.onAdShowed();
        listener.onUserEarnedReward();
        listener.onAdDismissed();
    }
}
