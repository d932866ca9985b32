/*
 * Tests of completion tracking and impression data. The first test runs a local HTTP server, fires
 * a CompletionTrackingCallback by completing its future, and checks both the signed JSON body
 * posted to the server and the analytics event reported through a TrackingEventReporter. The
 * second builds impression data from network results of different network types, with and without
 * an adapter, and checks the price accuracy, instance id, variant and depth that
 * ImpressionDataInternal derives.
 */
package com.fyber.offerwall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fyber.fairbid.ads.ImpressionData.PriceAccuracy
import com.fyber.fairbid.ads.PlacementType
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Constants.AdType
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.sdk.session.UserSessionTracker
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Rewarded result for instance inst-9 with variant 4; types 1 and 5 below give different price
     * accuracy, and withAdapter = false leaves the adapter null.
     */
    private fun result(type: Int, withAdapter: Boolean = true) = NetworkResult(
        NetworkResult.NetworkModel(type, AdType.REWARDED, "inst-9", 4),
        if (withAdapter) MarketplaceAdapter(ContextReference(app), "app-1") else null,
        "exchange", "imp-1", "ads.test", "creative-1", "campaign-1"
    )

    @Test
    fun completionPostsASignedBodyAndSendsTheCompletionEvent() {
        // Bodies arrive on the server's thread; this blocking queue hands them to the test, which
        // waits up to five seconds for each.
        val bodies = LinkedBlockingQueue<String>()
        // Port 0 lets the system pick a free port; the handler keeps the body and answers 204 with
        // no content.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/complete") { exchange ->
                bodies.add(exchange.requestBody.readBytes().decodeToString())
                exchange.sendResponseHeaders(204, -1)
                exchange.close()
            }
            start()
        }
        val executor = Executors.newSingleThreadExecutor()
        val events = mutableListOf<AnalyticsEvent>()
        // The reporter sends its requests on the single-thread executor and hands analytics events
        // to the lambda, which collects them.
        val reporter = TrackingEventReporter(executor, AnalyticsReporter { events += it })
        val url = "http://127.0.0.1:${server.address.port}/complete"
        // The callback is built around the future, so setting the future triggers the request and
        // the event; idleMain runs anything posted to the main looper.
        fun complete(customParameters: String, rewarded: Boolean) {
            val future = SettableFuture.create<Boolean>()
            // The show started 50 ms earlier, so the reported latency must be at least 50.
            val show = PlacementShow(ShowOptions(customParameters), System.currentTimeMillis() - 50, "req-1", 7, result(1))
            CompletionTrackingCallback(reporter, future, url, show)
            future.set(rewarded)
            idleMain()
        }
        try {
            complete("""{"level":3}""", true)
            val body = JSONObject(bodies.poll(5, TimeUnit.SECONDS)!!)
            assertEquals(3, body.getJSONObject("custom_parameters").getInt("level"))
            // The timestamp is in seconds; formatting it with the body's date format rebuilds the
            // string that was signed, and hash_value is the SHA512 digest of the URL, that string
            // and the fixed salt.
            val signedAt = TrackingRequestBody.dateFormat.format(Date(body.getLong("timestamp") * 1000))
            assertEquals(Utils.generateDigestForString("${url}${signedAt}YOUR_HASH_SALT", "SHA512"), body.getString("hash_value"))
            assertEquals("android", body.getString("platform"))
            val event = events.single()
            assertEquals(EventType.AD_COMPLETION, event.type)
            assertEquals("req-1", event.fields["request_id"])
            assertEquals("inst-9", event.networkInfo!!["instance_id"])
            assertTrue(event.customParameters["latency"] as Long >= 50)

            // Custom parameters that are not JSON are left out of the body instead of failing the
            // request.
            complete("not json", true)
            assertFalse(JSONObject(bodies.poll(5, TimeUnit.SECONDS)!!).has("custom_parameters"))
            complete("{}", false)
            // Three completions leave only two recorded events.
            assertEquals(2, events.size)
        } finally {
            // Stopped in finally so a failed assertion still frees the port and the executor
            // thread.
            server.stop(0)
            executor.shutdown()
        }
    }

    @Test
    fun impressionDataComesFromTheNetworkResult() {
        // The test gives the SDK's context holder the application before the factory runs.
        FairBidSdk.getContextHolder().context = app
        // Two rewarded impressions in the current session give impressionDepth 2.
        val tracker = UserSessionTracker().apply { repeat(2) { currentSession.addImpression(AdType.REWARDED) } }
        val predicted = ImpressionDataInternal.createImpressionData(result(1), 1.5, tracker)
        // Type 1 with a price above zero is PREDICTED, and the variant id is the model's 4 as a
        // string; a price of 0.0 makes it UNDISCLOSED.
        assertEquals(PriceAccuracy.PREDICTED, predicted.priceAccuracy)
        assertEquals("inst-9", predicted.networkInstanceId)
        assertEquals("Marketplace", predicted.renderingSdk)
        assertEquals(2, predicted.impressionDepth)
        assertEquals("4", predicted.variantId)
        assertEquals(PlacementType.REWARDED, predicted.placementType)
        assertTrue(predicted.toString().contains(predicted.jsonString))
        assertEquals(PriceAccuracy.UNDISCLOSED, ImpressionDataInternal.createImpressionData(result(1), 0.0, tracker).priceAccuracy)
        // Type 5 gives PROGRAMMATIC and carries no instance id.
        val programmatic = ImpressionDataInternal.createImpressionData(result(5), 2.0, tracker)
        assertEquals(PriceAccuracy.PROGRAMMATIC, programmatic.priceAccuracy)
        assertNull(programmatic.networkInstanceId)

        // Without an adapter the factory returns ImpressionDataUnavailable, which still has the
        // placement type but reports depth 0.
        val unavailable = ImpressionDataInternal.createImpressionData(result(1, withAdapter = false), 1.5, tracker)
        assertTrue(unavailable is ImpressionDataUnavailable)
        assertEquals(PlacementType.REWARDED, unavailable.placementType)
        assertEquals(0, unavailable.impressionDepth)
    }
}
