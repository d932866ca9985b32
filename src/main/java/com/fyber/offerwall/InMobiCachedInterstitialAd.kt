/*
 * Loads an InMobi interstitial from programmatic markup and shows it on request. loadPmn builds a
 * listener bound to the fetch future first. It then settles that future with a failure when there
 * is no application context or the markup is null or empty. Otherwise it creates the
 * InMobiInterstitial with merged extras and loads the markup bytes. show always returns the
 * supplied AdDisplay: a ready ad is shown on the UI executor, and otherwise NOT_READY is sent on
 * the display stream.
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
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService

internal class InMobiCachedInterstitialAd(
    private val placementId: Long,
    private val contextReference: ContextReference,
    private val cpraExtra: LinkedHashMap<String, String>,
    private val uiExecutor: ExecutorService,
    private val adDisplay: AdDisplay
) : CachedAd() {

    private val logTag = "InMobiCachedInterstitialAd ($placementId)"
    private var interstitial: InMobiInterstitial? = null
    /**
     * Assigned on each loadPmn call, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adListener: InMobiAdListener

    fun loadPmn(pmnAd: PMNAd, fetchResult: SettableFuture<DisplayableFetchResult>) {
        Logger.debug("$logTag - loadPmn() called. PMN = $pmnAd")

        // The listener is created before the checks below, so adListener is set even when the load
        // ends early.
        adListener = InMobiAdListener(this, fetchResult)

        val context = contextReference.applicationContext
        if (context == null) {
            fetchResult.set(DisplayableFetchResult(FetchFailure(RequestFailure.CONFIGURATION_ERROR, "No Context")))
            return
        }

        if (pmnAd.markup.isNullOrEmpty()) {
            Logger.debug("$logTag - markup is null.")
            fetchResult.set(
                DisplayableFetchResult(
                    FetchFailure(
                        RequestFailure.INTERNAL,
                        "PMN markup is null"
                    )
                )
            )
            return
        }
        interstitial = InMobiInterstitial(context, placementId, adListener).apply {
            // Entries from cpraExtra override InMobiConstants on shared keys, since map plus keeps the
            // right-hand value.
            setExtras(InMobiConstants.extras + cpraExtra)
            setListener(adListener)
            load(pmnAd.markup.toByteArray())
        }
    }

    /**
     * False until an interstitial exists and reports ready; an early return in loadPmn leaves
     * interstitial unchanged.
     */
    override fun isAvailable(): Boolean = interstitial?.isReady ?: false

    override fun show(): AdDisplay {
        Logger.debug("$logTag - show() called")
        return adDisplay.apply {
            // The qualified this is needed because inside apply the receiver is the AdDisplay, not
            // this ad.
            if (this@InMobiCachedInterstitialAd.isAvailable()) {
                // The show is only posted here, so the AdDisplay reaches the caller before the ad
                // appears.
                uiExecutor.execute { showLoadedAd() }
            } else {
                displayEventStream.sendEvent(DisplayResult.NOT_READY)
            }
        }
    }

    private fun showLoadedAd() {
        // show() returns Unit, so the error is logged only when interstitial is null.
        interstitial?.show()
            ?: Logger.error("InMobiCachedInterstitialAd - Interstitial ad was not loaded")
    }
}
