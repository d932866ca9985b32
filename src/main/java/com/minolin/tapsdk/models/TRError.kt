/*
 * Error with an optional code and message, serialized under the names error_code and message.
 */
package com.minolin.tapsdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TRError(
    @SerialName("error_code") val code: Int? = null,
    @SerialName("message") val description: String? = null
)
