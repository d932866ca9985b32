// Stands in for InMobi's interstitial ad: loads markup, then shows it once.
package com.inmobi.ads;

import android.content.Context;

import java.util.Map;

public final class InMobiInterstitial {

    public interface Listener {
        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdLoadFailed(InMobiInterstitial ad, String message);
    }

    private Listener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, Long placementId, Listener listener) {
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load(byte[] markup) {
        ready = markup.length > 0;
        if (ready) listener.onAdLoadSucceeded(this);
        else listener.onAdLoadFailed(this, "Empty markup");
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Showing only clears the ready flag, whereas InMobi displays the ad full screen.
     */
    public void show() {
        ready = false;
    }
}
