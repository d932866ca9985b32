/*
 * Handles the completion result of an ad show. On success it posts a JSON request to the
 * completion URL, if one is set, and dispatches an AD_COMPLETION analytics event carrying the show
 * latency. The request body starts from TrackingRequestBody, gains the user's custom parameters, a
 * timestamp and a hash, and is sent on the reporter's executor. A false or null result only logs
 * the error.
 */
package com.fyber.offerwall

import android.text.TextUtils
import android.text.format.DateUtils
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.http.connection.HttpClient
import com.fyber.fairbid.http.requests.JsonPostBodyProvider
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class CompletionTrackingCallback(
    val reporter: TrackingEventReporter,
    future: SettableFuture<Boolean>,
    val url: String,
    val placementShow: PlacementShow
) : FutureUtils.Listener<Boolean>(future) {

    override fun onComplete(result: Boolean?, error: Exception?) {
        if (result == true) {
            // An empty URL skips the HTTP request, but the analytics event below is still sent.
            if (!TextUtils.isEmpty(url)) {
                // Produces a request to the tracking backend with standard
                // parameters and the custom parameters provided by the user
                TrackingRequestBody().apply {
                    placementShow.showOptions?.customParameters?.let { params ->
                        if (params.isNotEmpty()) {
                            try {
                                // Custom parameters that JSONObject cannot parse are dropped, and
                                // the request still goes out without them.
                                val customParams = JSONObject(params)
                                jsonObject.put("custom_parameters", customParams)
                            } catch (e: JSONException) {
                            }
                        }
                    }
                }.also { completionTracking ->
                    try {
                        val now = Date()

                        // Timestamp in whole seconds, so 12,345 ms becomes 12.
                        completionTracking.jsonObject.put("timestamp", now.time / DateUtils.SECOND_IN_MILLIS)

                        // The hash input joins the URL, the same instant formatted with
                        // TrackingRequestBody.dateFormat, and a fixed suffix. Its SHA-512 digest
                        // is stored as hash_value, and a JSONException leaves the body without it.
                        val hash = String.format(
                            Locale.ENGLISH, "%s%sYOUR_HASH_SALT",
                            url,
                            TrackingRequestBody.dateFormat.format(now)
                        )

                        val encoded = Utils.generateDigestForString(hash, "SHA512")

                        completionTracking.jsonObject.put("hash_value", encoded)
                    } catch (e: JSONException) { }
                }.let { requestBody ->
                    HttpClient.createHttpConnectionBuilder(url)
                        .withPostBodyProvider(JsonPostBodyProvider(requestBody.jsonObject))
                        .build()
                        .trigger(reporter.executorService)
                }
            }

            val endTimestamp = System.currentTimeMillis()

            val analyticsReporter = reporter.analyticsReporter
            // Latency in milliseconds from placementShow.showTimestamp until completion, stored
            // under the latency custom parameter.
            val elapsedMillis = endTimestamp - placementShow.showTimestamp

            val event = analyticsReporter.enrichEvent(
                analyticsReporter.eventFactory.createEvent(EventType.AD_COMPLETION),
                placementShow.mediationRequest,
                placementShow.placement
            )

            AnalyticsReporter.addNetworkResult(event, placementShow.networkResult)
            event.networkInfo = AnalyticsReporter.toNetworkInfo(placementShow.networkResult.networkModel)
            event.customParameters["latency"] = elapsedMillis
            EventDispatcher.dispatch(analyticsReporter.eventSender, event, "event", event, false)
        } else {
            Logger.debug("TrackingEventReporter - Completion callback not successful - $error")
        }
    }
}
