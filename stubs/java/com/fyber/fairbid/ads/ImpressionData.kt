// Stands in for the mediation SDK's impression data interface.
package com.fyber.fairbid.ads

import org.json.JSONObject

interface ImpressionData {
    val netPayout: Double
    val priceAccuracy: PriceAccuracy
    val demandSource: String?
    val renderingSdk: String
    val renderingSdkVersion: String
    val networkInstanceId: String?
    val placementType: PlacementType
    val countryCode: String?
    val impressionId: String?
    val advertiserDomain: String?
    val creativeId: String?
    val campaignId: String?
    val impressionDepth: Int
    val variantId: String
    val currency: String

    val jsonString: String
        get() = JSONObject()
            .put("net_payout", netPayout).put("currency", currency).put("price_accuracy", priceAccuracy)
            .put("demand_source", demandSource).put("rendering_sdk", renderingSdk)
            .put("rendering_sdk_version", renderingSdkVersion).put("network_instance_id", networkInstanceId)
            .put("placement_type", placementType).put("country_code", countryCode)
            .put("impression_id", impressionId).put("advertiser_domain", advertiserDomain)
            .put("creative_id", creativeId).put("campaign_id", campaignId)
            .put("impression_depth", impressionDepth).put("variant_id", variantId)
            .toString()

    enum class PriceAccuracy { UNDISCLOSED, PREDICTED, PROGRAMMATIC }
}
