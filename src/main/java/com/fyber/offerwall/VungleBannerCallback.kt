/*
 * Playback callback for a Vungle banner. Only clicks are acted on, by calling onClick on the
 * cached banner ad. Every other playback event, including errors, is received and ignored.
 */
package com.fyber.offerwall

import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException

internal class VungleBannerCallback(val cachedBannerAd: CachedBannerAd) : PlayAdCallback {

    override fun onAdClick(id: String?) {
        cachedBannerAd.onClick()
    }

    override fun creativeId(id: String?) {
    }

    override fun onAdEnd(id: String) {
    }

    override fun onAdEnd(id: String, completed: Boolean, isCTAClicked: Boolean) {
    }

    override fun onAdLeftApplication(id: String) {
    }

    override fun onAdRewarded(id: String) {
    }

    override fun onAdStart(id: String) {
    }

    override fun onAdViewed(id: String) {
    }

    override fun onError(id: String, exception: VungleException) {
    }
}
