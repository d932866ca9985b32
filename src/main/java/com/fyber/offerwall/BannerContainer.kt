package com.fyber.offerwall

import android.app.Activity
import com.fyber.fairbid.ads.banner.internal.BannerView

/**
 * A way of hosting a banner in an activity.
 */
interface BannerContainer {
    /**
     * Implementations decide how the view joins the activity; show and hide act on it afterwards.
     */
    fun attach(bannerView: BannerView, activity: Activity)
    fun show(bannerView: BannerView)
    fun hide(bannerView: BannerView)
}

fun interface BannerController {
    fun destroyBanner(placementId: Int)
}
