/*
 * One reward sent by the page. Every field defaults to null, so a message that lacks any of the
 * keys still decodes.
 */
package com.minolin.tapsdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TRReward(
    @SerialName("placement_tag") val placementTag: String? = null,
    @SerialName("reward_amount") val rewardAmount: Int? = null,
    @SerialName("payout_type") val payoutType: PayoutTypes? = null
)
