/*
 * Adapts the marketplace bridge to the mediation NetworkAdapter contract. One bridge instance is
 * created per adapter with the application context, and it is shared by muting and every fetch.
 * Version lookup and the child-audience flag go through the bridge's static calls instead. The
 * capability getters declare interstitial, rewarded and banner support, plus the activities and
 * permissions the network needs. A fetch checks that the options carry an auction response and a
 * placement, then hands the future, response body and headers to a per-format fetcher. Each
 * validation failure completes the future at once instead of throwing.
 */
package com.fyber.offerwall

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.sdk.R
import com.fyber.fairbid.user.UserInfo
import com.fyber.marketplace.fairbid.bridge.MarketplaceBridge

import org.json.JSONObject

import java.util.EnumSet

class MarketplaceAdapter(
    contextRef: ContextReference,
    appId: String,
    fairBidSdkVersion: String,
    loggingEnabled: Boolean
) : NetworkAdapter() {

    /**
     * Created during construction, so the bridge is initialised before any onInit or fetch call on
     * this adapter.
     */
    val marketplaceBridge: MarketplaceBridge = MarketplaceBridge.initialize(
        contextRef.applicationContext,
        appId,
        fairBidSdkVersion,
        loggingEnabled
    )

    /**
     * Fills in a fixed SDK version string and the logger's enabled state as it is at construction
     * time. Toggling the logger later is not passed on to the bridge by this adapter.
     */
    constructor(contextReference: ContextReference, appId: String) : this(
        contextReference,
        appId,
        "3.41.2",
        Logger.isEnabled()
    )

    override fun getNetwork(): Network {
        return Network.FYBERMARKETPLACE
    }

    override fun getMarketingVersion(): String {
        // Static bridge version, which ImpressionDataInternal copies into renderingSdkVersion.
        return MarketplaceBridge.getVersion()
    }

    override fun getMinimumSupportedVersion(): String {
        return "8.1.0"
    }

    override fun getAllAdTypeCapabilities(): EnumSet<Constants.AdType> {
        return EnumSet.of(Constants.AdType.INTERSTITIAL, Constants.AdType.REWARDED, Constants.AdType.BANNER)
    }

    override fun getActivities(): List<String> {
        return listOf(
            "com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity",
            "com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore",
            "com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity"
        )
    }

    override fun getPermissions(): List<String> {
        return listOf("android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET")
    }

    /**
     * Empty, matching areCredentialsAvailable returning true: the adapter asks for no credentials
     * beyond the app id passed in.
     */
    override fun getCredentialsInfo(): List<String> {
        return emptyList()
    }

    override fun isOnBoard(): Boolean {
        return true
    }

    override fun areCredentialsAvailable(): Boolean {
        return true
    }

    override fun shouldStartOnInit(): Boolean {
        return true
    }

    override fun onStart() { /* no-op */
    }

    override fun isMRECSupported(): Boolean {
        return true
    }

    /**
     * Raises the child-audience flag on the bridge only when UserInfo reports a child; for other
     * users nothing is sent.
     */
    public override fun onInit() {
        Logger.debug("MarketplaceAdapter - Initializing DT Exchange...")
        if (UserInfo.isChild()) {
            Logger.debug("MarketplaceAdapter - The user is age restricted - calling MarketplaceBridge.currentAudienceIsAChild()…")
            Logger.debug("MarketplaceAdapter - setting COPPA flag with the value of true")
            MarketplaceBridge.currentAudienceIsAChild()
        }
    }

    /**
     * Consent is ignored here and no value reaches the bridge.
     */
    override fun setGdprConsent(consent: Int) { /* no-op */
    }

    override fun muteAdsOnStart(mute: Boolean) {
        // Goes to the bridge instance, unlike the version and child-audience calls, which are
        // static.
        marketplaceBridge.setMuted(mute)
    }

    override fun getIconResource(): Int {
        return R.drawable.fb_dt_turbine
    }

    /**
     * The returned future is already completed on a validation failure or an UNKNOWN ad type.
     * Otherwise, completing it is left to the chosen fetcher.
     */
    override fun performNetworkFetch(fetchOptions: FetchOptions): SettableFuture<DisplayableFetchResult> {
        val fetchFuture = SettableFuture.create<DisplayableFetchResult>()
        val auctionResponse = fetchOptions.marketplaceAuctionResponse
        val placement = fetchOptions.placement
        val placementId = placement?.id?.toString()

        // If both are missing, the placement message wins because placementId is checked first. A
        // placement whose id is null also counts as missing.
        if (auctionResponse == null || placementId == null) {
            val message = if (placementId == null) MISSING_PLACEMENT else MISSING_AUCTION_RESPONSE
            val fetchFailure = FetchFailure(RequestFailure.INTERNAL, message)
            fetchFuture.set(DisplayableFetchResult(fetchFailure))
            return fetchFuture
        }

        val auctionResponseBody: JSONObject = auctionResponse.auctionResponseBody
        val headers: Map<String, String> = auctionResponse.headers

        // Each fetcher gets a fresh empty AdDisplay, and only the banner fetcher also takes the
        // UI-thread executor.
        val displayableFetcher: DisplayableFetcher? = when (fetchOptions.adType) {
            Constants.AdType.INTERSTITIAL -> InterstitialFetcher(
                contextReference,
                placementId,
                marketplaceBridge,
                AdDisplay.newBuilder().build())

            Constants.AdType.REWARDED -> RewardedFetcher(
                contextReference,
                placementId,
                marketplaceBridge,
                AdDisplay.newBuilder().build())

            Constants.AdType.BANNER -> BannerFetcher(
                contextReference,
                uiThreadExecutorService,
                placementId,
                marketplaceBridge,
                AdDisplay.newBuilder().build())

            // Completes the future with an INTERNAL failure and yields null, so the fetch call
            // below is skipped.
            Constants.AdType.UNKNOWN -> {
                Logger.error("MarketplaceAdapter - $MISSING_UNKNOWN_AD_TYPE")
                val fetchFailure = FetchFailure(RequestFailure.INTERNAL, MISSING_UNKNOWN_AD_TYPE)
                fetchFuture.set(DisplayableFetchResult(fetchFailure))
                null
            }
        }

        // The same future goes to the fetcher with the auction body and headers. It is returned
        // right away, whether or not it has completed yet.
        displayableFetcher?.fetch(fetchFuture, auctionResponseBody, headers)
        return fetchFuture
    }

    companion object {
        /**
         * Messages carried by the FetchFailure results above; the unknown-format one is also
         * written to the error log.
         */
        private const val MISSING_AUCTION_RESPONSE = "Missing auction response"
        private const val MISSING_PLACEMENT = "Missing placement in the fetch options"
        private const val MISSING_UNKNOWN_AD_TYPE =
            "fetch for marketplace adapter called for an UNKNOWN ad format. This should never happen™ and it's probably a 🐞"
    }
}
