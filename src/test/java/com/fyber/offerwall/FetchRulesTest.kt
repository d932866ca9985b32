/*
 * Robolectric tests of fetch bookkeeping: when a discard-cache request cancels an existing fetch,
 * when a fetch counts as timed out or as ready without a usable ad, how network settings merge an
 * instance's configuration into their own, and how a timed future holder passes on a result or an
 * error. Each test builds its own requests, settings and executors, so tests share no state. The
 * top-level idleMain helper is also called by the package's other tests to let main-thread work
 * finish before they assert.
 */
package com.fyber.offerwall

import android.app.Application
import android.os.Looper
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Constants.AdType
import com.fyber.fairbid.sdk.ads.PMNAd
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Runs the tasks already queued on Robolectric's main looper, so results that the code under test
 * posts to the main thread are delivered before the next assertion.
 */
internal fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

internal val directExecutor = MoreExecutors.newDirectExecutorService()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchRulesTest {

    // Rewarded fetch options for network "net"; pmn = true attaches a PMNAd, and discard is passed
    // as the flag that shouldDiscardCache reads.
    private fun options(discard: Boolean, pmn: Boolean = false) =
        FetchOptions("net", AdType.REWARDED, if (pmn) PMNAd("<ad/>") else null, null, null, discard)

    // The timing arguments 1000 and 5000 bound the fetch's window: the timeout test finds it still
    // inside at 6000, their sum, and timed out at 6001.
    private fun request(pmn: Boolean) = FetchRequest(options(false, pmn), FetchResult.Factory(), 1000, 5000)

    @Test
    fun discardingTheCacheCancelsOnlyPendingPmnOrMarketplaceFetches() {
        // A pending PMN fetch is cancelled by a discarding request: the call returns true, the
        // fetch becomes failed and its future completes with a CANCELED failure.
        val pending = request(pmn = true)
        assertTrue(FetchStateMachine.shouldDiscardCache(pending, options(discard = true)))
        assertEquals(FetchState.failed, pending.state)
        assertEquals(RequestFailure.CANCELED, pending.resultFuture.get().fetchFailure.errorType)

        // Once an ad is cached the fetch is ready, so a discarding request still returns true but
        // leaves it ready with a successful result.
        val ready = request(pmn = true).apply { setCachedAd(CachedBannerAd(AdDisplay.newBuilder().build())) }
        assertTrue(FetchStateMachine.shouldDiscardCache(ready, options(discard = true)))
        assertEquals(FetchState.ready, ready.state)
        assertTrue(ready.resultFuture.get().isSuccess)

        // Without a PMN ad the fetch is not cancelled and stays fetching, although the call still
        // returns true; with discard off it returns false even for a PMN fetch.
        val plain = request(pmn = false)
        assertTrue(FetchStateMachine.shouldDiscardCache(plain, options(discard = true)))
        assertEquals(FetchState.fetching, plain.state)
        assertFalse(FetchStateMachine.shouldDiscardCache(request(pmn = true), options(discard = false)))
    }

    @Test
    fun fetchExpiresOutsideItsWindowAndReadyFetchLosesItsAd() {
        val fetch = request(pmn = false)
        // 6001 is one millisecond past 1000 + 5000, the first moment an unfinished fetch counts as
        // timed out.
        assertFalse(FetchStateMachine.isTimedOut(fetch, 6000L))
        assertTrue(FetchStateMachine.isTimedOut(fetch, 6001L))
        val ad = CachedBannerAd(AdDisplay.newBuilder().build())
        // A cached ad ends the timeout, even at 60000, and the ready fetch counts as unavailable
        // only after that ad has been shown.
        fetch.setCachedAd(ad)
        assertFalse(FetchStateMachine.isTimedOut(fetch, 60000L))
        assertFalse(FetchStateMachine.isReadyButUnavailable(fetch))
        ad.show()
        assertTrue(FetchStateMachine.isReadyButUnavailable(fetch))
    }

    @Test
    fun networkConfigurationFallsBackToTheNetworkInstance() {
        // The instance config reads timeout 30 from its network config; an instance created with a
        // null config gives no timeout instead of failing.
        val configured = NetworkConfig.Factory.fromJson(JSONObject().put("timeout", 30))
        assertEquals(30, NetworkInstanceConfig(NetworkInstanceInfo("configured", configured)).networkConfig.get("timeout"))
        assertNull(NetworkInstanceConfig(NetworkInstanceInfo("bare", null)).networkConfig.get("timeout"))

        // Top-level keys are read with a default, and that default comes back when the key is
        // absent, as with -1 for empty settings.
        val settings = NetworkSettings.NetworkSettingsFactory.fromJson(
            JSONObject("""{"rewarded":{"floor":2},"start_timeout":7}""")
        )
        assertEquals(7L, settings.get("start_timeout", 0L))
        assertEquals(-1L, NetworkSettings.NetworkSettingsFactory.fromJson(JSONObject()).get("start_timeout", -1L))
        // Applying an instance merges it in: the rewarded section keeps its floor 2 and gains cap
        // 5, and the top-level retries 3 is added beside start_timeout.
        settings.applyConfigurations(NetworkInstance(JSONObject("""{"retries":3,"rewarded":{"cap":5}}""")))
        val rewarded = settings.get(AdType.REWARDED.name, settings.adConfigs)
        assertEquals(2, rewarded.get("floor", 0))
        assertEquals(5, rewarded.get("cap", 0))
        assertEquals(3, settings.get("retries", 0))
    }

    @Test
    fun timedFutureHolderForwardsResultsAndErrors() {
        // One scheduler thread serves both holders' 1000 timeouts and is shut down at the end so
        // no thread outlives the test.
        val executor = Executors.newSingleThreadScheduledExecutor()
        val holder = TimedFutureHolder(1000, executor)
        // A value set on verifiableResult reaches result, and an exception set there surfaces from
        // result.get() wrapped in ExecutionException.
        holder.verifiableResult.set(true)
        assertTrue(holder.result.get())
        val failing = TimedFutureHolder(1000, executor)
        failing.verifiableResult.setException(IllegalStateException("gone"))
        assertThrows(ExecutionException::class.java) { failing.result.get() }
        executor.shutdown()
    }
}
