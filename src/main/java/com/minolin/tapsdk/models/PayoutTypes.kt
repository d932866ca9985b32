/*
 * Pairs each payout type with an integer code.
 */
package com.minolin.tapsdk.models

import kotlinx.serialization.Serializable

@Serializable
enum class PayoutTypes(val value: Int) {
    PROFILE_REWARD(0),
    PARTIAL_PAYOUT(1),
    FULL_PAYOUT(3),
    QUICK_QUESTIONS_PAYOUT(9);

    companion object {
        /**
         * Returns null when no code matches, such as 2.
         */
        fun fromInt(value: Int): PayoutTypes? = values().firstOrNull { it.value == value }
    }
}
