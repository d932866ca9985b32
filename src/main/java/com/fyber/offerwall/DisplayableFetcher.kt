/*
 * Loads one marketplace ad and serves it as a cached ad. fetch completes the given future with
 * either this object or a failure, and show hands the ad to the bridge once. The loaded flag links
 * the two: it is set on a successful load and cleared by the first show. Of the subclasses, only
 * the banner one changes display, posting it to a UI executor.
 */
package com.fyber.offerwall

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.marketplace.fairbid.bridge.MarketplaceBridge
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * Loads the marketplace ad of an auction response and keeps it as a cached ad until shown.
 */
abstract class DisplayableFetcher(
    val contextReference: ContextReference?,
    val placementId: String,
    val marketplaceBridge: MarketplaceBridge,
    val adDisplay: AdDisplay
) : CachedAd() {

    private val loaded = AtomicBoolean(false)

    fun fetch(future: SettableFuture<DisplayableFetchResult>, auctionResponseBody: JSONObject, headers: Map<String, String>) {
        // Without an application context, the load is never attempted and the future fails at once
        // with a configuration error.
        if (contextReference?.applicationContext == null) {
            future.set(DisplayableFetchResult(FetchFailure(RequestFailure.CONFIGURATION_ERROR, "No Context")))
            return
        }
        marketplaceBridge.load(placementId, auctionResponseBody, headers, object : MarketplaceBridge.LoadCallback {
            override fun onLoaded() {
                // Set before the future completes, so anyone reading the future's result finds
                // isAvailable already true.
                loaded.set(true)
                future.set(DisplayableFetchResult(this@DisplayableFetcher))
            }

            override fun onFailed(error: String) {
                // A load failure counts as no fill and leaves loaded false.
                future.set(DisplayableFetchResult(FetchFailure(RequestFailure.NO_FILL, error)))
            }
        })
    }

    override fun isAvailable() = loaded.get()

    override fun show(): AdDisplay {
        // compareAndSet lets only one show consume the ad. A second show, or one made before
        // loading, sends NOT_READY instead.
        if (loaded.compareAndSet(true, false)) display() else adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        return adDisplay
    }

    protected open fun display() = marketplaceBridge.show(placementId, adDisplay)
}

class InterstitialFetcher(contextReference: ContextReference?, placementId: String, bridge: MarketplaceBridge, adDisplay: AdDisplay) :
    DisplayableFetcher(contextReference, placementId, bridge, adDisplay)

class RewardedFetcher(contextReference: ContextReference?, placementId: String, bridge: MarketplaceBridge, adDisplay: AdDisplay) :
    DisplayableFetcher(contextReference, placementId, bridge, adDisplay)

/**
 * A banner is shown on the UI thread.
 */
class BannerFetcher(
    contextReference: ContextReference?,
    private val uiThreadExecutorService: ExecutorService?,
    placementId: String,
    bridge: MarketplaceBridge,
    adDisplay: AdDisplay
) : DisplayableFetcher(contextReference, placementId, bridge, adDisplay) {

    override fun display() {
        // Runs on the calling thread when no executor was given.
        uiThreadExecutorService?.execute { super.display() } ?: super.display()
    }
}
