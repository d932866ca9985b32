/*
 * Holds, for each adapter instance, the loaded ad, a future for the fetch outcome and one
 * AdDisplay. The methods onImpression, onClick and onClose turn ad callbacks into events on that
 * display. Subclasses supply the load handling and the log tag.
 */
package com.fyber.offerwall

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.fyber.fairbid.adtransparency.interceptors.pangle.PangleInterceptor
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import java.util.concurrent.ExecutorService

/**
 * Base of the Pangle adapters: the loaded ad, its fetch future and its display.
 */
abstract class AbstractAdapter<T>(
    val instanceId: String,
    val contextReference: ContextReference,
    val uiExecutorService: ExecutorService,
    val metadataProvider: PangleInterceptor,
    val adType: Constants.AdType
) : CachedAd() {

    /**
     * Null until a loaded ad is assigned.
     */
    var ad: T? = null
    /**
     * Created with the adapter, so each instance has exactly one fetch future.
     */
    val fetchResult: SettableFuture<DisplayableFetchResult> = SettableFuture.create()
    val adDisplay: AdDisplay = AdDisplay.newBuilder().build()

    abstract fun onAdLoaded(ad: PangleAd)

    abstract fun getTag(): String

    fun onImpression() {
        Logger.debug("${getTag()} - onImpression() triggered")
        adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    fun onClick() {
        adDisplay.clickEventStream.sendEvent(true)
    }

    /**
     * Closing without a reward resolves the reward as false.
     */
    fun onClose() {
        // The isDone check keeps a reward result that was set before the close. Only an unsettled
        // reward becomes false, and the close is signalled after the reward is settled.
        if (!adDisplay.rewardListener.isDone) adDisplay.rewardListener.set(false)
        adDisplay.closeListener.set(true)
    }
}

interface RewardedAdInterface {
    fun onReward()
}
