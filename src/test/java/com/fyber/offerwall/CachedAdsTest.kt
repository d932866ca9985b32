/*
 * Robolectric tests of cached ad wrappers and callback listeners for several mediated ad networks.
 * Each case builds an ad with its own AdDisplay and a SettableFuture for the fetch result. The
 * test then either loads the ad or calls its listener methods directly, and reads the future or
 * the first event on the display's streams. The asserts cover load success, the mapping of each
 * network's errors to RequestFailure types, and when a show reports NOT_READY.
 */
package com.fyber.offerwall

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.adtransparency.interceptors.pangle.PangleInterceptor
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.sdk.ads.PMNAd
import com.ogury.core.OguryError
import com.vungle.warren.error.VungleException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CachedAdsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * A new AdDisplay for each ad keeps one ad's events out of another's streams.
     */
    private fun display() = AdDisplay.newBuilder().build()

    private fun future() = SettableFuture.create<DisplayableFetchResult>()

    /**
     * Blocks until the display stream has emitted its first event.
     */
    private fun firstEvent(display: AdDisplay) = display.displayEventStream.firstEventFuture.get()

    @Test
    fun inMobiAdsLoadPmnMarkupOnceAndReportLoadErrors() {
        val shown = display()
        val interstitial = InMobiCachedInterstitialAd(42L, ContextReference(app), linkedMapOf("cpra" to "1"), directExecutor, shown)
        val loaded = future()
        interstitial.loadPmn(PMNAd("<ad/>"), loaded)
        // Loading markup completes the future with the interstitial itself as the cached ad.
        assertSame(interstitial, loaded.get().cachedAd)
        assertTrue(interstitial.isAvailable())
        interstitial.show()
        // A single show makes the ad unavailable.
        assertFalse(interstitial.isAvailable())
        interstitial.show()
        // After the second show, the first event on this display is NOT_READY.
        assertSame(DisplayResult.NOT_READY, firstEvent(shown))

        val noContext = future()
        InMobiCachedRewardedAd(43L, ContextReference(null), linkedMapOf(), directExecutor, display()).loadPmn(PMNAd("<ad/>"), noContext)
        // A reference holding no context fails the load as a configuration error.
        assertEquals(RequestFailure.CONFIGURATION_ERROR, noContext.get().fetchFailure!!.errorType)
        val noMarkup = future()
        val rewarded = InMobiCachedRewardedAd(43L, ContextReference(app), linkedMapOf(), directExecutor, display())
        rewarded.loadPmn(PMNAd(""), noMarkup)
        // Empty markup fails the load as INTERNAL and leaves the ad unavailable, so show reports
        // NOT_READY.
        assertEquals(RequestFailure.INTERNAL, noMarkup.get().fetchFailure!!.errorType)
        assertFalse(rewarded.isAvailable)
        assertSame(DisplayResult.NOT_READY, firstEvent(rewarded.show()))
    }

    @Test
    fun metaRewardedVideoRewardsClosesAndMapsErrors() {
        val shown = display()
        val video = RewardedVideoAd()
        val ad = MetaRewardedVideoAd(video, shown)
        val loaded = future()
        // The listener completes the future when the video loads.
        video.loadAd(MetaCachedRewardedVideoListener(ad, loaded))
        assertSame(ad, loaded.get().cachedAd)
        ad.show()
        assertTrue(firstEvent(shown).isSuccess)
        assertTrue(shown.rewardListener.get())
        // One show reports success, grants the reward, closes, and then the ad is unavailable.
        assertTrue(shown.closeListener.get())
        assertFalse(ad.isAvailable())

        val skipped = display()
        val failed = future()
        val listener = MetaCachedRewardedVideoListener(MetaRewardedVideoAd(RewardedVideoAd(), skipped), failed)
        // Closing without a reward leaves the reward listener false.
        listener.onRewardedVideoClosed()
        assertFalse(skipped.rewardListener.get())
        listener.onError(video, AdError(1001, "No fill"))
        // Error code 1001 is mapped to NO_FILL.
        assertEquals(RequestFailure.NO_FILL, failed.get().fetchFailure!!.errorType)
    }

    @Test
    fun pangleRewardedShowsInTheForegroundActivity() {
        val contextReference = ContextReference(app)
        fun adapter() = PangleRewardedAdapter("inst", contextReference, directExecutor, PangleInterceptor(), PangleRewardedAdWrapper())
        val early = adapter().apply { onAdLoaded(PAGRewardedAd()) }
        // Loaded while no activity exists, the ad reports NOT_READY on show.
        assertSame(DisplayResult.NOT_READY, firstEvent(early.show()))

        // Creates a foreground activity for the next adapter to show in.
        Robolectric.buildActivity(Activity::class.java).setup()
        val rewarded = adapter()
        rewarded.onAdLoaded(PAGRewardedAd())
        assertSame(rewarded, rewarded.fetchResult.get().cachedAd)
        val shown = rewarded.show()
        assertTrue(firstEvent(shown).isSuccess)
        assertTrue(shown.rewardListener.get())
        assertTrue(shown.closeListener.get())

        // Any PangleAd that is not a PAGRewardedAd still completes the fetch successfully, but the
        // ad is unavailable and show reports NOT_READY.
        val other = adapter().apply { onAdLoaded(object : PangleAd {}) }
        assertTrue(other.fetchResult.get().isSuccess)
        assertFalse(other.isAvailable())
        assertSame(DisplayResult.NOT_READY, firstEvent(other.show()))
    }

    @Test
    fun oguryAndVungleBannerCallbacks() {
        // Returns the fetch failure produced by one onAdError call on a new listener.
        fun failure(error: OguryError?) =
            future().also { OguryBannerListener(it, OguryCachedBannerAd(display())).onAdError(error) }.get().fetchFailure!!
        // A null error gives the message "No fill".
        assertEquals("No fill", failure(null).message)
        assertEquals(RequestFailure.NO_FILL, failure(OguryError(2008, "none")).errorType)
        assertEquals(RequestFailure.NETWORK_ERROR, failure(OguryError(0, "offline")).errorType)
        assertEquals(RequestFailure.INTERNAL, failure(OguryError(2005, "bad")).errorType)
        assertEquals(RequestFailure.UNAVAILABLE, failure(OguryError(2003, "later")).errorType)
        assertEquals(RequestFailure.ADAPTER_NOT_STARTED, failure(OguryError(2006, "init")).errorType)
        val unknown = failure(OguryError(9999, null))
        // A code outside the mapped ones falls back to UNKNOWN, and a null message becomes
        // "Unknown error".
        assertEquals(RequestFailure.UNKNOWN, unknown.errorType)
        assertEquals("Unknown error", unknown.message)

        val banner = OguryCachedBannerAd(display())
        val loaded = future()
        OguryBannerListener(loaded, banner).apply { onAdLoaded(); onAdClicked() }
        assertSame(banner, loaded.get().cachedAd)
        // The banner is returned as the cached ad, and the click reaches its click stream.
        assertTrue(banner.adDisplay.clickEventStream.firstEventFuture.get())

        val vungle = CachedBannerAd(display())
        VungleBannerCallback(vungle).apply {
            onAdStart("id")
            onAdEnd("id", true, false)
            onError("id", VungleException("failed"))
        }
        // Start, end and error callbacks put nothing on the click stream; only onAdClick does.
        assertFalse(vungle.adDisplay.clickEventStream.firstEventFuture.isDone)
        VungleBannerCallback(vungle).onAdClick("id")
        assertTrue(vungle.adDisplay.clickEventStream.firstEventFuture.get())
    }
}
