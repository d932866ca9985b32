/*
 * Wraps an InMobi interstitial loaded from PMN markup so it can serve as a cached rewarded ad.
 * loadPmn creates a listener tied to the fetch future, checks the application context and the
 * markup, and only then creates and loads the interstitial; the load result arrives later through
 * adListener, not through a return value. isAvailable follows the interstitial's readiness. show
 * either sends NOT_READY on the shared adDisplay or hands the real show to uiExecutor, so loadPmn
 * has to run first.
 */
package com.fyber.offerwall

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.sdk.ads.PMNAd
import com.inmobi.ads.InMobiInterstitial

import java.util.concurrent.ExecutorService

/**
 * A cached rewarded ad, loaded from PMN markup into an InMobi interstitial.
 */
class InMobiCachedRewardedAd(
    val placementId: Long,
    val contextReference: ContextReference,
    val cpraExtra: LinkedHashMap<String, String>,
    val uiExecutor: ExecutorService,
    val adDisplay: AdDisplay
) : CachedAdBase() {

    /**
     * The placement id is part of the tag, so log lines from different instances can be told
     * apart.
     */
    val logTag = "InMobiCachedRewardedAd ($placementId)"

    /**
     * Stays null until loadPmn gets past both checks, so after an early failure isAvailable is
     * false.
     */
    var interstitial: InMobiInterstitial? = null
    /**
     * lateinit: reading it before loadPmn has run throws.
     */
    lateinit var adListener: InMobiAdListener

    /**
     * Loads the PMN markup into a new InMobi interstitial; failures are reported through [fetchResult].
     */
    fun loadPmn(pmnAd: PMNAd, fetchResult: SettableFuture<DisplayableFetchResult>) {
        Logger.debug("$logTag - loadPmn() called. PMN = $pmnAd")

        // Assigned before the checks, so it is set even when loadPmn returns early with a failure.
        adListener = InMobiAdListener(this, fetchResult)

        val applicationContext = contextReference.applicationContext
        if (applicationContext == null) {
            fetchResult.set(DisplayableFetchResult(
                FetchFailure(RequestFailure.CONFIGURATION_ERROR, "No Context")))
            return
        }

        val markup = pmnAd.markup
        // An empty markup string is treated the same as a missing one and reported as an INTERNAL
        // failure.
        if (markup == null || markup.isEmpty()) {
            Logger.debug("$logTag - markup is null.")
            fetchResult.set(DisplayableFetchResult(FetchFailure(RequestFailure.INTERNAL, "PMN markup is null")))
            return
        }

        interstitial = InMobiInterstitial(applicationContext, placementId, adListener).apply {
            // Map plus lets the right side win, so a cpraExtra entry replaces an
            // InMobiConstants.extras entry with the same key.
            setExtras(InMobiConstants.extras + cpraExtra)
            setListener(adListener)
            load(markup.toByteArray())
        }
    }

    /**
     * False when nothing was created, or when the interstitial exists but is not ready yet.
     */
    override val isAvailable: Boolean
        get() = interstitial?.isReady ?: false

    /**
     * Returns the same adDisplay at once; the outcome is reported later through its event stream.
     */
    override fun show(): AdDisplay {
        Logger.debug("$logTag - show() called")
        if (!isAvailable) {
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        } else {
            uiExecutor.execute { showLoadedAd() }
        }
        return adDisplay
    }

    private fun showLoadedAd() {
        // A local copy of the mutable property allows the smart cast after the null check.
        val interstitial = this.interstitial
        if (interstitial == null) {
            Logger.error("$logTag - Rewarded ad was not loaded")
            return
        }
        interstitial.show()
    }

}
