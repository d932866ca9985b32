package com.fyber.offerwall

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd

/**
 * Routes a Pangle rewarded ad's display callbacks to its adapter.
 */
class PangleRewardedInteractionListener(private val adapter: PangleRewardedAdapter) : PAGRewardedAd.InteractionListener {
    /**
     * Each Pangle callback maps one to one onto the adapter; the reward call passes no reward
     * data.
     */
    override fun onAdShowed() = adapter.onImpression()
    override fun onAdClicked() = adapter.onClick()
    override fun onUserEarnedReward() = adapter.onReward()
    override fun onAdDismissed() = adapter.onClose()
}

/**
 * Pangle's rewarded ad loading, kept by the adapter.
 */
class PangleRewardedAdWrapper
