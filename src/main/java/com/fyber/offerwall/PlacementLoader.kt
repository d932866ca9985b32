/*
 * Fetches a placement through one network adapter and keeps the returned ad, keyed by its spec,
 * until getDisplay takes it. fetch completes its own future from the adapter's result. On success
 * it stores the ad and sets a FetchResult with no failure; otherwise it sets the adapter's
 * failure, or UNKNOWN when there is none. getDisplay removes the ad, so each fetched ad can be
 * shown at most once.
 */
package com.fyber.offerwall

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.abstr.CachedAdInterface
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.sdk.ads.PMNAd
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * Fetches test-suite placements through a network adapter and keeps each fetched ad until it is
 * displayed.
 */
class PlacementLoader(private val networkAdapter: NetworkAdapter) {

    class PlacementSpec(
        val placement: FetchOptions.Placement,
        val adType: Constants.AdType,
        val auctionResponse: FetchOptions.MarketplaceAuctionResponse? = null
    )

    /**
     * PlacementSpec does not override equals, so getDisplay must be passed the same spec instance
     * that was fetched.
     */
    private val cachedAds = ConcurrentHashMap<PlacementSpec, CachedAdInterface>()

    fun fetch(spec: PlacementSpec, pmnAd: PMNAd? = null): SettableFuture<FetchResult> {
        val result = SettableFuture.create<FetchResult>()
        val options = FetchOptions(networkAdapter.network.name, spec.adType, pmnAd, spec.auctionResponse, spec.placement, false)
        networkAdapter.performNetworkFetch(options).addListener({ fetched, _ ->
            val ad = fetched?.cachedAd
            if (ad != null) cachedAds[spec] = ad
            result.set(FetchResult(if (ad != null) null else fetched?.fetchFailure ?: FetchFailure.UNKNOWN))
        }, Executor(Runnable::run))
        return result
    }

    /**
     * Shows the fetched ad; without one the display reports NOT_READY.
     */
    fun getDisplay(spec: PlacementSpec): AdDisplay = cachedAds.remove(spec)?.show()
        ?: AdDisplay.newBuilder().build().also { it.displayEventStream.sendEvent(DisplayResult.NOT_READY) }
}
