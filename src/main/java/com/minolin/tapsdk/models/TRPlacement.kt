package com.minolin.tapsdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A placement the page knows: it carries either an error, when it can't be shown, or its offer's
 * display configuration for each orientation.
 */
@Serializable
data class TRPlacement(
    @SerialName("placement_tag") val tag: String,
    val error: TRError? = null,
    val offer: TROffer? = null
)

/**
 * Every field defaults to null, so an offer without offer_event still decodes instead of failing.
 */
@Serializable
data class TROffer(
    @SerialName("offer_event") val offerEvent: TROfferEvent? = null
)

/**
 * A missing offer_event_configuration decodes as null rather than as a decode error.
 */
@Serializable
data class TROfferEvent(
    @SerialName("offer_event_configuration") val offerEventConfiguration: OfferEventConfiguration? = null
)
