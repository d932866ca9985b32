// Stands in for the vendor's marketplace SDK bridge: loads the ad an auction response carries and shows it as a shown ad would.
package com.fyber.marketplace.fairbid.bridge;

import android.content.Context;

import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;

import org.json.JSONObject;

import java.util.Map;

public final class MarketplaceBridge {

    public static volatile boolean audienceIsAChild;

    public final String appId;
    public boolean muted;

    public interface LoadCallback {
        void onLoaded();

        void onFailed(String error);
    }

    private MarketplaceBridge(String appId) {
        this.appId = appId;
    }

    public static MarketplaceBridge initialize(Context context, String appId, String fairBidVersion, boolean loggingEnabled) {
        return new MarketplaceBridge(appId);
    }

    public static String getVersion() {
        return "8.2.0";
    }

    public static void currentAudienceIsAChild() {
        audienceIsAChild = true;
    }

    public void setMuted(boolean mute) {
        muted = mute;
    }

    // The auction response carries the ad's markup under "ad"; without it there is no fill.
    public void load(String placementId, JSONObject auctionResponseBody, Map<String, String> headers, LoadCallback callback) {
        if (auctionResponseBody.optString("ad").isEmpty()) {
            callback.onFailed("No ad in the auction response for placement " + placementId);
        } else {
            callback.onLoaded();
        }
    }

    public void show(String placementId, AdDisplay adDisplay) {
        adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS);
        adDisplay.rewardListener.set(true);
        adDisplay.closeListener.set(true);
    }
}
