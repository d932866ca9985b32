// Stands in for the mediation SDK's rewarded ads API: a requested placement becomes available and plays as a shown ad would.
package com.fyber.fairbid.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.offerwall.ImpressionDataUnavailable;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Rewarded {

    private static final Set<String> available = ConcurrentHashMap.newKeySet();
    private static volatile RewardedListener listener;

    private Rewarded() {
    }

    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }

    // Answers on the main thread, as the SDK does, so a listener set right after the request gets it.
    public static void request(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardedListener rewardedListener = listener;
            if (rewardedListener != null) rewardedListener.onRequestStart(placementId);
            available.add(placementId);
            if (rewardedListener != null) rewardedListener.onAvailable(placementId);
        });
    }

    public static boolean isAvailable(String placementId) {
        return available.contains(placementId);
    }

    // A shown ad is used up: the placement must be requested again before the next show.
    public static void show(String placementId, Activity activity) {
        boolean ready = available.remove(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardedListener rewardedListener = listener;
            if (rewardedListener == null) return;
            // Fixed data with zero payout, where FairBid reports the real impression.
            ImpressionData impressionData = new ImpressionDataUnavailable(PlacementType.REWARDED, 0, null, "0");
            if (!ready || activity.isFinishing()) {
                rewardedListener.onShowFailure(placementId, impressionData);
                return;
            }
            // No ad plays, unlike FairBid, so all three callbacks come at once.
            rewardedListener.onShow(placementId, impressionData);
            rewardedListener.onCompletion(placementId, true);
            rewardedListener.onHide(placementId);
        });
    }
}
