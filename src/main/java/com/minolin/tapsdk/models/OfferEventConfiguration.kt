/*
 * Holds an optional configuration for portrait and one for landscape, both null by default.
 */
package com.minolin.tapsdk.models

import com.minolin.tapsdk.models.configuration.TRConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class OfferEventConfiguration(
    val portrait: TRConfiguration? = null,
    val landscape: TRConfiguration? = null
)
