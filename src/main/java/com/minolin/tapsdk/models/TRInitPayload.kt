package com.minolin.tapsdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sent by the page once the SDK is initialized.
 */
@Serializable
data class TRInitPayload(
    @SerialName("user_identifier") val userIdentifier: String? = null,
    val placements: List<TRPlacement> = emptyList()
)
