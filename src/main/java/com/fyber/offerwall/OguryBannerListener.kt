/*
 * Turns Ogury banner callbacks into the result of a pending fetch. A successful load completes
 * fetchResult with the cached banner ad. An error completes it with a FetchFailure whose
 * RequestFailure is chosen from the error code. Clicks are forwarded to the ad's click event
 * stream, while close and display events are ignored.
 */
package com.fyber.offerwall

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ogury.core.OguryError
import com.ogury.ed.OguryBannerAdListener

internal class OguryBannerListener(val fetchResult: SettableFuture<DisplayableFetchResult>,
                                   val oguryCachedBannerAd: OguryCachedBannerAd) : OguryBannerAdListener {
    override fun onAdError(error: OguryError?) {
        // A missing error and the codes 2001, 2008 and 2009 are reported as no fill
        if (error == null || error.errorCode == 2001 || error.errorCode == 2008 || error.errorCode == 2009) {
            fetchResult.set(DisplayableFetchResult(FetchFailure(RequestFailure.NO_FILL, error?.message
                    ?: "No fill")))
        } else {
            // Example: code 2003 gives UNAVAILABLE, code 0 gives NETWORK_ERROR, and an unlisted
            // code such as 42 gives UNKNOWN. A null message becomes "Unknown error".
            val requestFailure = when (error.errorCode) {
                0 -> RequestFailure.NETWORK_ERROR
                2001, 2008, 2009 -> RequestFailure.NO_FILL
                2002, 2005, 2007 -> RequestFailure.INTERNAL
                2003 -> RequestFailure.UNAVAILABLE
                2004, 2006 -> RequestFailure.ADAPTER_NOT_STARTED
                else -> RequestFailure.UNKNOWN
            }
            fetchResult.set(DisplayableFetchResult(FetchFailure(requestFailure, error.message
                    ?: "Unknown error")))
        }
    }

    override fun onAdLoaded() {
        fetchResult.set(DisplayableFetchResult(oguryCachedBannerAd))
    }

    override fun onAdClicked() {
        oguryCachedBannerAd.adDisplay.apply {
            clickEventStream.sendEvent(true)
        }
    }

    override fun onAdClosed() {
    }

    override fun onAdDisplayed() {
    }
}
