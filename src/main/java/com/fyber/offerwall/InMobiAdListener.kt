/*
 * Turns InMobi interstitial load callbacks into the result of a fetch: the listener completes the
 * future it was given with a DisplayableFetchResult, and InMobiConstants holds the extras map that
 * names the mediator.
 */
package com.fyber.offerwall

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.mediation.abstr.CachedAdInterface
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.inmobi.ads.InMobiInterstitial

/**
 * Sets an InMobi load's outcome on the fetch future: the cached ad, or a no fill.
 */
class InMobiAdListener(
    private val cachedAd: CachedAdInterface,
    private val fetchResult: SettableFuture<DisplayableFetchResult>
) : InMobiInterstitial.Listener {

    override fun onAdLoadSucceeded(ad: InMobiInterstitial) {
        fetchResult.set(DisplayableFetchResult(cachedAd))
    }

    override fun onAdLoadFailed(ad: InMobiInterstitial, message: String) {
        // Every load failure counts as a no fill, whatever its cause, and InMobi's message becomes
        // the failure's text.
        fetchResult.set(DisplayableFetchResult(FetchFailure(RequestFailure.NO_FILL, message)))
    }
}

object InMobiConstants {
    val extras: Map<String, String> = mapOf("mediator" to "fairbid")
}
