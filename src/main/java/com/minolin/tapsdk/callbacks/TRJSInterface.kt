package com.minolin.tapsdk.callbacks

import android.webkit.JavascriptInterface
import com.minolin.tapsdk.callback.TRContentCallback
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.callback.TRRewardCallback
import com.minolin.tapsdk.models.TRError
import com.minolin.tapsdk.models.TRInitPayload
import com.minolin.tapsdk.models.TRReward
import com.minolin.tapsdk.models.configuration.TRConfiguration
import com.minolin.tapsdk.state.TRWebViewState
import com.minolin.tapsdk.storage.PlacementStorage
import com.minolin.tapsdk.utils.TapErrorCodes
import kotlinx.serialization.json.Json

/**
 * The page's "Android" object: each method takes one message of the page (JSON, or a bare placement
 * tag or state name) and hands it decoded to its callback. Runs on the WebView's JS thread.
 */
class TRJSInterface(
    private val rewardCallback: TRRewardCallback?,
    private val presentationCallback: (String) -> Unit,
    private val contentCallback: TRContentCallback,
    private val internalWebViewCallback: (TRWebViewState) -> Unit,
    private val sdkInitCallback: (TRInitPayload) -> Unit,
    private val errorCallback: TRErrorCallback?
) {
    @JavascriptInterface
    fun sdkReady(message: String) = decode<TRInitPayload>(message) {
        // Placements are stored before the init callback runs, so the callback can already read
        // them from PlacementStorage.
        PlacementStorage.store(it.placements)
        sdkInitCallback(it)
    }

    @JavascriptInterface
    fun rewards(message: String) = decode<List<TRReward>>(message) { rewardCallback?.onMinoLinDidReceiveReward(it) }

    // The configuration is passed on as sent; it is decoded here only to reject a broken one.
    @JavascriptInterface
    fun presentContent(configuration: String) = decode<TRConfiguration>(configuration) { presentationCallback(configuration) }

    @JavascriptInterface
    fun contentShown(placementTag: String) = contentCallback.onMinoLinContentShown(placementTag)

    @JavascriptInterface
    fun contentDismissed(placementTag: String) = contentCallback.onMinoLinContentDismissed(placementTag)

    /**
     * The bare state name is wrapped in quotes so it decodes as a JSON string.
     */
    @JavascriptInterface
    fun webViewState(state: String) = decode<TRWebViewState>("\"$state\"") { internalWebViewCallback(it) }

    @JavascriptInterface
    fun error(message: String) = decode<TRError>(message) { errorCallback?.onMinoLinDidError(it) }

    // A message that does not decode is reported as an error instead of thrown into the page.
    private inline fun <reified T> decode(message: String, use: (T) -> Unit) {
        val value = try {
            json.decodeFromString<T>(message)
        } catch (e: IllegalArgumentException) {
            // Without an error callback a message that does not decode is dropped silently.
            errorCallback?.onMinoLinDidError(
                TRError(TapErrorCodes.UNABLE_TO_DECODE.code, TapErrorCodes.UNABLE_TO_DECODE.errorMessage())
            )
            return
        }
        use(value)
    }

    companion object {
        /**
         * Unknown keys are ignored, so the page may send fields this side does not declare.
         */
        internal val json = Json { ignoreUnknownKeys = true }
    }
}
