/*
 * Robolectric tests for two offer wall helpers. DelayedPauseSignal is registered as activity
 * lifecycle callbacks, and the test advances the main looper by hand: a pause shorter than the 500
 * ms delay emits nothing, while a pause held for the full delay emits pause and then resume.
 * BannerPopupContainer shows a BannerView in a popup window. Its test checks that show needs a
 * prior attach, the y offset for bottom and top gravity, and the destroy callback fired when
 * attaching to a finishing activity.
 */
package com.fyber.offerwall

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.Gravity
import androidx.test.core.app.ApplicationProvider
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions
import com.fyber.fairbid.common.concurrency.PauseSignal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerAndPauseSignalTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun pauseSignalPausesOnlyAfterTheDelayAndResumes() {
        val signal = DelayedPauseSignal(500, "app")
        val events = mutableListOf<String>()
        signal.listeners.add(object : PauseSignal.Listener {
            override fun onResume(pauseSignal: PauseSignal) { events += "resume" }
            override fun onPause(pauseSignal: PauseSignal) { events += "pause" }
        })
        // Registered on the application, so every activity's pause and resume reach the signal.
        app.registerActivityLifecycleCallbacks(signal)
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())

        activity.pause()
        // 400 ms is short of the 500 ms delay, so the resume cancels the pause; the extra 1000 ms
        // shows no late pause arrives.
        looper.idleFor(Duration.ofMillis(400))
        activity.resume()
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(emptyList<String>(), events)

        activity.pause()
        // Reaching the full 500 ms delay flips the signal to paused and notifies the listener.
        looper.idleFor(Duration.ofMillis(500))
        assertTrue(signal.paused.get())
        activity.resume()
        assertFalse(signal.paused.get())
        assertEquals(listOf("pause", "resume"), events)
        assertTrue(signal.resumeTimeMs >= signal.pauseTimeMs)
    }

    @Test
    fun bannerPopupShowsAnAttachedBannerAndDestroysItOnAFinishingActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val destroyed = mutableListOf<Int>()
        val container = BannerPopupContainer(InternalBannerOptions(Gravity.BOTTOM, false), ScreenUtils(activity)) { destroyed += it }
        val banner = BannerView(activity, 5, 320, 150)

        container.show(banner)
        // Before attach there is no popup window, so show does nothing.
        assertNull(container.popupWindow)
        container.attach(banner, activity)
        container.show(banner)
        assertTrue(container.popupWindow!!.isShowing)
        assertFalse(container.pendingShow)
        // For bottom gravity, the offset matches the 150 passed to BannerView, negated.
        assertEquals(-150, container.calculateYOffset(banner))
        container.onSizeChange(320, -1)
        // After a size change with -1 as the second value, the offset becomes the whole root
        // height, negated.
        assertEquals(-container.rootHeight, container.calculateYOffset(banner))
        container.hide(banner)
        assertFalse(container.popupWindow!!.isShowing)

        val top = BannerPopupContainer(InternalBannerOptions(Gravity.TOP, false), ScreenUtils(activity)) { }
        top.attach(banner, activity)
        // Top gravity uses the negated root height.
        assertEquals(-top.rootHeight, top.calculateYOffset(banner))

        activity.finish()
        // Attaching to a finishing activity destroys the banner, passing the 5 it was built with
        // to the callback.
        container.attach(banner, activity)
        assertEquals(listOf(5), destroyed)
    }
}
