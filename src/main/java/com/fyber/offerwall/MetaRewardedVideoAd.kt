/*
 * Wraps a loaded Meta rewarded video as a cached ad and maps Meta's error codes to request
 * failures. show returns the same AdDisplay either way, and sends NOT_READY on it when the video
 * is not loaded.
 */
package com.fyber.offerwall

import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult

/**
 * A loaded Meta rewarded video; its callbacks reach [adDisplay] through its listener.
 */
class MetaRewardedVideoAd(val rewardedAd: RewardedVideoAd, val adDisplay: AdDisplay) : CachedAd() {

    override fun isAvailable() = rewardedAd.isAdLoaded

    override fun show(): AdDisplay {
        if (isAvailable()) rewardedAd.show() else adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        return adDisplay
    }
}

object MetaErrorMapping {

    fun interface Mapper {
        fun map(error: AdError): RequestFailure
    }

    /**
     * Any code other than 1000, 1001, 2000 and 2001, such as 1002, maps to UNKNOWN.
     */
    val requestFailureMapper = Mapper { error ->
        when (error.errorCode) {
            1000 -> RequestFailure.NETWORK_ERROR
            1001 -> RequestFailure.NO_FILL
            2000, 2001 -> RequestFailure.INTERNAL
            else -> RequestFailure.UNKNOWN
        }
    }
}
