/*
 * Receives the list of rewards decoded from one page message.
 */
package com.minolin.tapsdk.callback

import com.minolin.tapsdk.models.TRReward

fun interface TRRewardCallback {
    fun onMinoLinDidReceiveReward(rewards: List<TRReward>)
}
