/*
 * Bridges Meta rewarded-video callbacks to the mediation layer. A load success or error settles
 * the fetch future. Clicks, impressions, completion and close are forwarded to the AdDisplay held
 * by the MetaRewardedVideoAd. The underlying Meta ad is destroyed both on error and on close.
 */
package com.fyber.offerwall

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAdListener
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

internal class MetaCachedRewardedVideoListener(
    private val rewardedVideoAd: MetaRewardedVideoAd,
    private val fetchResult: SettableFuture<DisplayableFetchResult>
) : RewardedVideoAdListener {

    override fun onAdClicked(ad: Ad) {
        Logger.debug("MetaCachedRewardedVideoAd - onClick() triggered")
        rewardedVideoAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onAdLoaded(ad: Ad) {
        Logger.debug("MetaCachedRewardedVideoAd - onLoad() triggered")
        // Success resolves the future with the wrapper itself as the displayable result.
        fetchResult.set(DisplayableFetchResult(rewardedVideoAd))
    }

    override fun onError(ad: Ad, error: AdError) {
        Logger.debug(
            "MetaCachedRewardedVideoAd - onError() triggered - ${error.errorCode} - ${error.errorMessage}."
        )
        // The failed ad is destroyed before the future is settled with the mapped failure.
        rewardedVideoAd.rewardedAd.destroy()
        fetchResult.set(
            DisplayableFetchResult(
                FetchFailure(
                    MetaErrorMapping.requestFailureMapper.map(error),
                    error.errorMessage
                )
            )
        )
    }

    override fun onLoggingImpression(ad: Ad) {
        Logger.debug("MetaCachedRewardedVideoAd - onImpression() triggered")
        rewardedVideoAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    override fun onRewardedVideoClosed() {
        Logger.debug("MetaCachedRewardedVideoAd - onClose() triggered")

        // Completion may already have set the reward to true. For example, complete then close
        // keeps true, while close without completion yields false.
        if (!rewardedVideoAd.adDisplay.rewardListener.isDone) {
            rewardedVideoAd.adDisplay.rewardListener.set(false)
        }

        rewardedVideoAd.rewardedAd.destroy()
        // The close signal is sent last, after the reward is settled and the ad destroyed.
        rewardedVideoAd.adDisplay.closeListener.set(true)
    }

    override fun onRewardedVideoCompleted() {
        Logger.debug("MetaCachedRewardedVideoAd - onCompletion() triggered")
        rewardedVideoAd.adDisplay.rewardListener.set(true)
    }
}
