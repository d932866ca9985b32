/*
 * Builds and describes the impression record reported for a shown ad. The factory in the companion
 * object takes a network result, the payout and the session tracker. It derives price accuracy,
 * country code, instance id and impression depth from them. It returns a full
 * ImpressionDataInternal, or an ImpressionDataUnavailable when the result has no network adapter.
 * The class itself is an immutable holder whose currency is fixed and whose toString dumps every
 * field.
 */
package com.fyber.offerwall

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.PlacementType
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.sdk.session.UserSessionTracker

class ImpressionDataInternal(
    override val netPayout: Double,
    override val priceAccuracy: ImpressionData.PriceAccuracy,
    override val demandSource: String?,
    override val renderingSdk: String,
    override val renderingSdkVersion: String,
    override val networkInstanceId: String?,
    override val placementType: PlacementType,
    override val countryCode: String?,
    override val impressionId: String?,
    override val advertiserDomain: String?,
    override val creativeId: String?,
    override val campaignId: String?,
    override val impressionDepth: Int,
    override val variantId: String
) : ImpressionData {

    /**
     * Computed on each read rather than stored, and every instance reports "USD".
     */
    override val currency: String
        get() = "USD"

    /**
     * String fields are wrapped in single quotes and null ones print as the text null, so a
     * missing demandSource renders as demandSource='null'. jsonString is not declared in this
     * class and comes from the ImpressionData side.
     */
    override fun toString(): String = "ImpressionDataInternal{" +
            "netPayout=" + netPayout +
            ", currency='" + currency + '\'' +
            ", priceAccuracy=" + priceAccuracy +
            ", demandSource='" + demandSource + '\'' +
            ", renderingSdk='" + renderingSdk + '\'' +
            ", renderingSdkVersion='" + renderingSdkVersion + '\'' +
            ", networkInstanceId='" + networkInstanceId + '\'' +
            ", placementType=" + placementType +
            ", countryCode='" + countryCode + '\'' +
            ", impressionId='" + impressionId + '\'' +
            ", advertiserDomain='" + advertiserDomain + '\'' +
            ", creativeId='" + creativeId + '\'' +
            ", campaignId='" + campaignId + '\'' +
            ", impressionDepth=" + impressionDepth +
            ", variantId='" + variantId + '\'' +
            ", jsonString='" + jsonString + '\'' +
            '}'

    companion object ImpressionDataFactory {
        /**
         * Reads everything from the result, context and session at call time, so countryCode and
         * impressionDepth reflect the state at that moment. The adapter's marketingName and
         * marketingVersion become the rendering SDK fields.
         */
        fun createImpressionData(
            result: NetworkResult,
            netPayout: Double,
            userSessionTracker: UserSessionTracker
        ): ImpressionData {
            val networkModel = result.networkModel
            val modelType = networkModel.type
            // A zero payout wins over the model type. Payout 0.0 with type 1 gives UNDISCLOSED,
            // payout 0.25 with type 1 gives PREDICTED, and 0.25 with any other type gives
            // PROGRAMMATIC.
            val priceAccuracy = if (netPayout == 0.0) {
                ImpressionData.PriceAccuracy.UNDISCLOSED
            } else if (modelType == 1) {
                ImpressionData.PriceAccuracy.PREDICTED
            } else {
                ImpressionData.PriceAccuracy.PROGRAMMATIC
            }
            val adType = networkModel.adType
            val networkAdapter = result.networkAdapter
            // Without an adapter the rendering SDK name and version can't be filled. Instead of
            // throwing, it returns a placeholder built from the placement type and fixed filler
            // values.
            if (networkAdapter == null) {
                Logger.warn("ImpressionDataInternal - the network result is incorrect: it's missing network adapter. Falling back to ImpressionDataUnavailable…")
                return ImpressionDataUnavailable(adType.placementType, 0, null, "0")
            }
            return ImpressionDataInternal(
                netPayout = netPayout,
                priceAccuracy = priceAccuracy,
                demandSource = result.demandSource,
                renderingSdk = networkAdapter.marketingName,
                renderingSdkVersion = networkAdapter.marketingVersion,
                // only the first two network types expose an instance id
                networkInstanceId = when (NetworkTypeMapper.map(networkModel.type)) {
                    0, 1 -> networkModel.instanceId
                    else -> null
                },
                placementType = adType.placementType,
                countryCode = Utils.getCountryIso(FairBidSdk.getContextHolder().context.applicationContext)
                    ?.takeIf { it.isNotEmpty() }?.uppercase(),
                impressionId = result.impressionId,
                advertiserDomain = result.advertiserDomain,
                creativeId = result.creativeId,
                campaignId = result.campaignId,
                impressionDepth = userSessionTracker.currentSession.impressionsFor(adType),
                variantId = networkModel.variantId.toString()
            )
        }
    }
}
