package com.fyber.offerwall

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.PlacementType

/**
 * Impression data when the network result tells no more than the placement type.
 */
class ImpressionDataUnavailable(
    override val placementType: PlacementType,
    override val impressionDepth: Int,
    override val demandSource: String?,
    override val variantId: String
) : ImpressionData {
    /**
     * No payout is known, so it is zero and the price accuracy is undisclosed.
     */
    override val netPayout = 0.0
    override val priceAccuracy = ImpressionData.PriceAccuracy.UNDISCLOSED
    /**
     * The rendering SDK fields are empty non-null strings rather than null.
     */
    override val renderingSdk = ""
    override val renderingSdkVersion = ""
    override val networkInstanceId: String? = null
    override val countryCode: String? = null
    override val impressionId: String? = null
    override val advertiserDomain: String? = null
    override val creativeId: String? = null
    override val campaignId: String? = null
    override val currency = "USD"
}

object NetworkTypeMapper {

    /**
     * Network models of type 0 and 1 are network instances and keep their type; every other type
     * is programmatic (2).
     */
    @JvmStatic
    fun map(type: Int): Int = if (type == 0 || type == 1) type else 2
}
