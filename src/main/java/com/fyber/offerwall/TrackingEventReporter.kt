package com.fyber.offerwall

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import org.json.JSONObject

/**
 * Sends tracking requests on its executor and analytics events through its reporter.
 */
class TrackingEventReporter(val executorService: ExecutorService, val analyticsReporter: AnalyticsReporter)

/**
 * Body of a tracking request, filled with the standard parameters.
 */
class TrackingRequestBody {
    /**
     * The device fields are read once, when the body is built.
     */
    val jsonObject: JSONObject = JSONObject()
        .put("platform", "android")
        .put("os_version", Build.VERSION.RELEASE)
        .put("device_model", Build.MODEL)

    companion object {
        // One instance is shared through the companion; SimpleDateFormat keeps mutable state, so
        // concurrent use needs outside synchronisation.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
