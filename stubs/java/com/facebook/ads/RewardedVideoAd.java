// Stands in for Meta Audience Network's rewarded video ad: loads, then plays once as a shown ad would.
package com.facebook.ads;

public final class RewardedVideoAd implements Ad {

    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public void loadAd(RewardedVideoAdListener listener) {
        this.listener = listener;
        loaded = !destroyed;
        if (loaded) listener.onAdLoaded(this);
        else listener.onError(this, new AdError(2001, "The ad was destroyed"));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // Plays no ad, unlike Audience Network, and calls back at once.
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }

    public void destroy() {
        loaded = false;
        destroyed = true;
    }
}
