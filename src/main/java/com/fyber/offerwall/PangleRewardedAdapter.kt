/*
 * Adapts a Pangle rewarded ad to the mediation layer. onAdLoaded stores the loaded ad and
 * completes fetchResult with this adapter. show() needs both a stored ad and a foreground
 * activity; it attaches an interaction listener and then displays the ad on the UI executor.
 * Otherwise it sends NOT_READY. Rewards arrive through onReward. The AdDisplay returned by show()
 * is the same object whose streams receive these events.
 */
package com.fyber.offerwall

import android.app.Activity

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.fyber.fairbid.adtransparency.interceptors.pangle.PangleInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

import java.util.concurrent.ExecutorService

class PangleRewardedAdapter(
        instanceId: String,
        contextReference: ContextReference,
        uiExecutorService: ExecutorService,
        metadataProvider: PangleInterceptor,
        val pangleRewarded: PangleRewardedAdWrapper
) : AbstractAdapter<PAGRewardedAd>(instanceId, contextReference, uiExecutorService, metadataProvider, Constants.AdType.REWARDED), RewardedAdInterface {

    val TAG = "PangleRewardedAdapter"

    override fun onAdLoaded(ad: PangleAd) {
        // Any other ad type leaves ad null, so isAvailable() returns false and show() reports
        // NOT_READY, even though the fetch below still completes with this adapter.
        this.ad = ad as? PAGRewardedAd

        fetchResult.set(DisplayableFetchResult(this))
    }

    override fun isAvailable(): Boolean {
        return ad != null
    }

    override fun onReward() {
        adDisplay.rewardListener.set(true)
    }

    override fun show(): AdDisplay {
        Logger.debug("$TAG - show() called")
        if (isAvailable()) {
            // The elvis fallback fires when there is no foreground activity, or when ad is null by
            // this point, because either let then yields null.
            contextReference.foregroundActivity?.let { currentActivity ->
                ad?.let {
                    // The listener is attached before the show is queued on the executor, so it is
                    // in place when the ad starts displaying.
                    it.setAdInteractionListener(PangleRewardedInteractionListener(this))
                    uiExecutorService.execute {
                        showAd(it, currentActivity)
                    }
                }
            } ?: adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        } else {
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        }

        return adDisplay
    }

    override fun getTag() = TAG

    companion object {
        @JvmStatic
        fun showAd(ad: PAGRewardedAd, activity: Activity) {
            ad.show(activity)
        }
    }
}
