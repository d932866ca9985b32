package com.fyber.offerwall

import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.mediation.abstr.CachedAdInterface
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A fetched ad, kept until it is shown.
 */
abstract class CachedAd : CachedAdInterface {
    abstract fun isAvailable(): Boolean
    abstract override fun show(): AdDisplay
}

/**
 * A fetched ad, kept until it is shown, whose availability is a property.
 */
abstract class CachedAdBase : CachedAdInterface {
    /**
     * This has the same contract as CachedAd, but availability is a property rather than a
     * function.
     */
    abstract val isAvailable: Boolean
    abstract override fun show(): AdDisplay
}

/**
 * A fetched banner, shown once; its clicks go to its display's click stream.
 */
open class CachedBannerAd(val adDisplay: AdDisplay) : CachedAd() {
    private val shown = AtomicBoolean(false)

    fun onClick() {
        adDisplay.clickEventStream.sendEvent(true)
    }

    /**
     * The banner is available until its first show call.
     */
    override fun isAvailable() = !shown.get()

    override fun show(): AdDisplay {
        // compareAndSet lets exactly one show succeed. Any later or concurrent call sends
        // NOT_READY and returns the same display.
        adDisplay.displayEventStream.sendEvent(
            if (shown.compareAndSet(false, true)) DisplayResult.SUCCESS else DisplayResult.NOT_READY
        )
        return adDisplay
    }
}

class OguryCachedBannerAd(adDisplay: AdDisplay) : CachedBannerAd(adDisplay)
