/*
 * Robolectric tests of the test-suite placement list, the rewarded fetch path through a
 * marketplace adapter, the adapter's checks on fetch options, and the search filter. Fetch results
 * arrive on the main thread, so each step that awaits one calls idleMain before asserting. Two
 * tests change process-wide state, the EventBus subscriber list and the child-audience flags in
 * UserInfo and the bridge, and set them back before returning so later tests see the values they
 * started with.
 */
package com.fyber.offerwall

import android.app.Application
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.common.lifecycle.FetchOptions.MarketplaceAuctionResponse
import com.fyber.fairbid.internal.Constants.AdType
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.sdk.R
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import com.fyber.fairbid.user.UserInfo
import com.fyber.marketplace.fairbid.bridge.MarketplaceBridge
import java.util.concurrent.Executor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlacementsTest {

    /**
     * Robolectric's application context, used for the views, the inflater and the adapters'
     * context references.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Adapter with its contextReference assigned; without that assignment a fetch fails with
     * CONFIGURATION_ERROR, as the adapter test checks.
     */
    private fun marketplace() = MarketplaceAdapter(ContextReference(app), "app-1").apply { contextReference = ContextReference(app) }

    /**
     * Auction response whose "ad" field holds the markup; the tests pass an empty string to get
     * NO_FILL.
     */
    private fun response(ad: String) = MarketplaceAuctionResponse(JSONObject().put("ad", ad), emptyMap())

    @Test
    fun placementRowsShowTypeNameAndActions() {
        // Counts action clicks; both items share this counter through their callbacks.
        var requested = 0
        val bannerSpec = TestSuitePlacements.Spec(1, "Home banner", AdType.BANNER, InternalBannerOptions(Gravity.BOTTOM, true))
        val banner = BannerPlacementItem(bannerSpec) { requested++ }
        val rewarded = FullScreenPlacementItem(TestSuitePlacements.Spec(2, "Coins video", AdType.REWARDED, null)) { requested++ }
        // showActions decides whether a row's action view is visible; rowControllers starts empty.
        val adapter = PlacementListAdapter(LayoutInflater.from(app)).apply {
            items = listOf(banner, rewarded); rowControllers = HashMap(); showActions = true
        }
        val parent = FrameLayout(app)

        // The banner row uses view type 2 and labels itself "Banner (MREC)"; clicking its action
        // view runs the banner's callback once.
        val bannerRow = adapter.getView(0, null, parent)
        assertEquals(2, adapter.getItemViewType(0))
        assertEquals("Banner (MREC)", bannerRow.findViewById<TextView>(R.id.placement_type)!!.text.toString())
        assertEquals("Home banner", bannerRow.findViewById<TextView>(R.id.placement_name)!!.text.toString())
        bannerRow.findViewById<View>(R.id.placement_actions)!!.performClick()
        assertEquals(1, requested)
        // getItem hands back the same object on repeated calls for one position.
        assertSame(adapter.getItem(0), adapter.getItem(0))

        // Rows built after showActions turns off hide the action view; the rewarded row uses view
        // type 1.
        adapter.showActions = false
        val rewardedRow = adapter.getView(1, null, parent)
        assertEquals(1, adapter.getItemViewType(1))
        assertEquals("Rewarded", rewardedRow.findViewById<TextView>(R.id.placement_type)!!.text.toString())
        assertEquals(View.GONE, rewardedRow.findViewById<View>(R.id.placement_actions)!!.visibility)
    }

    @Test
    fun rewardedAdFetcherFillsDisplaysAndReportsNoFillAndErrors() {
        // One loader on one adapter serves all three fetchers below.
        val loader = PlacementLoader(marketplace())
        val filled = RewardedAdFetcher(PlacementLoader.PlacementSpec(FetchOptions.Placement(7), AdType.REWARDED, response("<vast/>")), loader)
        var notified = 0
        // The test requires only at least three notifications across the fetch and the two
        // displays.
        filled.addObserver { _, _ -> notified++ }
        // fetch returns before the result arrives, so isFetching stays true until the main looper
        // runs the completion.
        filled.fetch()
        assertTrue(filled.isFetching)
        idleMain()
        assertTrue(filled.isFilled)
        assertFalse(filled.isFetching)
        assertEquals(AdStatus.Status.FILL, filled.adStatus!!.status)
        // Displaying consumes the fill; the second display finds no ad and sets the error message
        // instead of showing.
        filled.display()
        idleMain()
        assertFalse(filled.isFilled)
        assertNull(filled.errorMessage)
        filled.display()
        idleMain()
        assertEquals("The ad is not ready to be shown", filled.errorMessage)
        assertTrue(notified >= 3)

        val busMessages = mutableListOf<Any?>()
        // Records bus messages whose what is 10; the no-fill fetch posts exactly one, carrying its
        // placement.
        EventBus.subscribers.add(Handler.Callback { if (it.what == 10) busMessages.add(it.obj); true })
        val noFillSpec = PlacementLoader.PlacementSpec(FetchOptions.Placement(8), AdType.REWARDED, response(""))
        val noFill = RewardedAdFetcher(noFillSpec, loader).apply { fetch() }
        idleMain()
        assertEquals(AdStatus.Status.NO_FILL, noFill.adStatus!!.status)
        assertEquals(listOf<Any?>(noFillSpec.placement), busMessages)
        assertNull(noFill.errorMessage)
        EventBus.subscribers.clear()

        // A spec with no auction response makes the adapter fail with "Missing auction response",
        // which the fetcher shows as ADAPTER_ERROR.
        val broken = RewardedAdFetcher(PlacementLoader.PlacementSpec(FetchOptions.Placement(9), AdType.REWARDED), loader).apply { fetch() }
        idleMain()
        assertEquals(AdStatus.Status.ADAPTER_ERROR, broken.adStatus!!.status)
        assertEquals("Missing auction response", broken.errorMessage)
    }

    @Test
    fun marketplaceAdapterFailsBadFetchesAndPassesSettingsOn() {
        val adapter = marketplace()
        // Runs one fetch and returns its failure; the !! fails the test if the fetch succeeded.
        fun failure(adType: AdType, response: MarketplaceAuctionResponse?, placement: FetchOptions.Placement?) =
            adapter.performNetworkFetch(FetchOptions("m", adType, null, response, placement, false)).get().fetchFailure!!
        // With both placement and response missing the placement error is reported, so that check
        // comes before the response check; UNKNOWN type gives INTERNAL and empty markup gives
        // NO_FILL.
        assertEquals("Missing placement in the fetch options", failure(AdType.BANNER, null, null).message)
        assertEquals("Missing auction response", failure(AdType.BANNER, null, FetchOptions.Placement(1)).message)
        assertEquals(RequestFailure.INTERNAL, failure(AdType.UNKNOWN, response("x"), FetchOptions.Placement(1)).errorType)
        assertEquals(RequestFailure.NO_FILL, failure(AdType.INTERSTITIAL, response(""), FetchOptions.Placement(1)).errorType)
        // An adapter whose contextReference was never assigned fails with CONFIGURATION_ERROR even
        // on valid options, while the configured one succeeds.
        val unset = MarketplaceAdapter(ContextReference(app), "app-1")
        val noContext = unset.performNetworkFetch(FetchOptions("m", AdType.BANNER, null, response("x"), FetchOptions.Placement(1), false))
        assertEquals(RequestFailure.CONFIGURATION_ERROR, noContext.get().fetchFailure!!.errorType)
        assertTrue(adapter.performNetworkFetch(FetchOptions("m", AdType.BANNER, null, response("x"), FetchOptions.Placement(1), false)).get().isSuccess)

        // The mute setting is passed straight to the bridge.
        adapter.muteAdsOnStart(true)
        assertTrue(adapter.marketplaceBridge.muted)
        // onInit copies UserInfo's child flag to the bridge's static flag; both are static, so the
        // test sets them back to false at the end.
        adapter.onInit()
        assertFalse(MarketplaceBridge.audienceIsAChild)
        UserInfo.setIsChild(true)
        adapter.onInit()
        assertTrue(MarketplaceBridge.audienceIsAChild)
        UserInfo.setIsChild(false)
        MarketplaceBridge.audienceIsAChild = false
    }

    @Test
    fun searchFiltersTheWholeFieldOnEachChange() {
        val field = EditText(app)
        var results: List<String>? = null
        // The executor runs filtering on the calling thread, and idleMain flushes anything the
        // watcher posts to the main looper.
        val filter = SearchFilterExecutor(listOf("Alpha", "Gamma", "Beta"), Executor(Runnable::run))
        field.addTextChangedListener(SearchTextWatcher(field, filter, SearchResultCallback { results = it }))
        // Each item containing the text is kept in list order; all three names contain "a".
        field.setText("a")
        idleMain()
        assertEquals(listOf("Alpha", "Gamma", "Beta"), results)
        // append makes the field "am", and the whole field is filtered again, leaving only Gamma.
        field.append("m")
        idleMain()
        assertEquals(listOf("Gamma"), results)
        // No match gives an empty list, not null.
        field.setText("zeta")
        idleMain()
        assertEquals(emptyList<String>(), results)
    }
}
