/*
 * Hosts a WebView that loads a remote orchestrator page and connects it to the host app's
 * callbacks. On construction, configureWebView runs on the UI thread. It creates the WebView,
 * applies settings, registers a TRJSInterface under the name "Android" and installs the page and
 * chrome clients, while a background coroutine builds the query URL and loads it back on the main
 * thread. When the page reports initialization through sdkInitCallback, the process lifecycle
 * observer is added, the WebView is rebuilt if the user identifier changed, and the ready callback
 * fires. evaluateJavascript lets other code push script into the current WebView.
 */
package com.minolin.tapsdk.webview

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.util.DisplayMetrics
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.res.Resources

import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import com.minolin.tapsdk.TRAppLifecycleObserver
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.callback.TRContentCallback
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.callback.TRRewardCallback
import com.minolin.tapsdk.callback.TRSdkReadyCallback
import com.minolin.tapsdk.callbacks.TRJSInterface
import com.minolin.tapsdk.models.TRError
import com.minolin.tapsdk.models.TRInitPayload
import com.minolin.tapsdk.state.TRWebViewState
import com.minolin.tapsdk.utils.TapErrorCodes

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * contentCallback is read through internalContentCallback on each event, so a replacement takes
 * effect at once. errorCallback is passed to TRJSInterface as the reference held when
 * configureWebView runs, while the web and chrome clients read the property on each error.
 */
class TROrchestrator(
    private val apiToken: String,
    private var userIdentifier: String?,
    private val activity: Activity,
    private val presentationCallback: (message: String) -> Unit,
    private val rewardCallback: TRRewardCallback? = null,
    private val sdkReadyCallback: TRSdkReadyCallback,
    internal var contentCallback: TRContentCallback? = null,
    internal var errorCallback: TRErrorCallback? = null,
) {
    /**
     * Assigned from outside; internalWebViewCallback reads it on every state change, so it may be
     * set after the bridge exists.
     */
    var webViewCallback: ((state: TRWebViewState) -> Unit)? = null
    /**
     * Holds the latest Message given to onCreateWindow; the chrome client only stores it and
     * returns true, so whoever reads this field handles the new window.
     */
    var webViewMessage: Message? = null
    /**
     * Replaced by a new WebView on every configureWebView call, so a reference taken earlier can
     * point to a WebView this class no longer loads.
     */
    internal lateinit var orcaWebView: WebView

    private val internalWebViewCallback: (state: TRWebViewState) -> Unit = { state ->
        webViewCallback?.invoke(state)
    }

    private val internalContentCallback = object : TRContentCallback {
        override fun onMinoLinContentDismissed(placementTag: String) {
            contentCallback?.onMinoLinContentDismissed(placementTag)
        }

        override fun onMinoLinContentShown(placementTag: String) {
            contentCallback?.onMinoLinContentShown(placementTag)
        }
    }

    // Made at the first init payload, when MinoLin.orchestrator is this one; adding it again on a
    // repeated payload is a no-op.
    private val processObserver by lazy { TRAppLifecycleObserver(null) }

    /**
     * The body is posted to the UI thread because it may construct a WebView and adds a lifecycle
     * observer. Example: if the field holds "a" and the payload brings "b", the field becomes "b",
     * a new WebView loads a URL with user_identifier=b, then onMinoLinSdkReady fires; if they
     * match, only the ready callback runs.
     */
    private val sdkInitCallback = { initPayload: TRInitPayload ->
        activity.runOnUiThread {
            ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
            if (userIdentifier != initPayload.userIdentifier) {
                userIdentifier = initPayload.userIdentifier
                configureWebView()
            }
            sdkReadyCallback.onMinoLinSdkReady()
        }
        Unit
    }

    /**
     * Construction only schedules setup; touching the lateinit orcaWebView before this block has
     * run throws UninitializedPropertyAccessException.
     */
    init {
        activity.runOnUiThread {
            configureWebView()
        }
    }

    private fun configureWebChromeClient() {
        orcaWebView.webChromeClient = object : WebChromeClient() {
            var lastErrorTime = 0L
            val errorCoolDown = 5000

            // JS console errors are reported at most once per cool-down period
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    val currentTime = System.currentTimeMillis()

                    // lastErrorTime starts at 0, so the first error always passes; errors at t,
                    // t+3000 and t+6000 ms report the first and third only, since 3000 is not
                    // above 5000.
                    if (currentTime - lastErrorTime > errorCoolDown) {
                        lastErrorTime = currentTime
                        Log.e("WebChromeClient", "JS Error: ${consoleMessage.message()}")
                        errorCallback?.onMinoLinDidError(
                            TRError(
                                TapErrorCodes.UNABLE_TO_DECODE.code,
                                "JS Error: ${consoleMessage.message()}"
                            )
                        )
                    }
                }
                // Returning true marks every console message as handled, whatever its level.
                return true
            }

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                Log.d("WebChromeClient", "onCreateWindow, Message.obj is WebViewTransport: ${resultMsg?.obj is WebView.WebViewTransport}")
                webViewMessage = resultMsg
                return true
            }
        }
    }

    private fun configureWebViewClient() {
        orcaWebView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Only the part before '?' is logged, which keeps query values such as api_token
                // out of the log.
                Log.i("WebView", "Load url: ${url?.substringBefore('?')}")
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Log.e("WebView", "onReceivedError: ${error?.description ?: "Unknown error"}")
                errorCallback?.onMinoLinDidError(
                    TRError(
                        TapErrorCodes.NETWORK_ERROR.code,
                        "${error?.description ?: "Unknown error"}"
                    )
                )
            }

            // WebView calls this for error statuses on any resource the page requests, not just
            // the main document, so each failing resource raises its own callback.
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                Log.e("WebView", "onReceivedHttpError: $errorResponse")
                errorCallback?.onMinoLinDidError(
                    TRError(
                        TapErrorCodes.NETWORK_TIMEOUT.code,
                        "onReceivedHttpError: $errorResponse"
                    )
                )
            }
        }
    }

    /**
     * Runs the blocking Play services lookup on the IO dispatcher. It yields null when ad tracking
     * is limited or the lookup throws, and buildURL then writes the text "null".
     */
    private suspend fun getAdvertisingId(context: Context): String? {
        return withContext(Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                if (!adInfo.isLimitAdTrackingEnabled) adInfo.id else null
            } catch (e: Exception) {
                Log.e("TROrchestrator", "Failed to get advertising ID", e)
                null
            }
        }
    }

    /**
     * Uses the system display metrics, not the activity's, and divides pixels by density. For
     * example, 1080x2400 px at density 3.0 gives "360.0x800.0", width first, as floats.
     */
    private fun getDisplayDimensions(): String {
        val displayMetrics: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
        val density = displayMetrics.density
        val height = displayMetrics.heightPixels / density
        val width = displayMetrics.widthPixels / density
        return "${width}x$height"
    }

    internal suspend fun buildURL(
        sdkPlatform: String?,
        sdkVersion: String?,
        devPlatform: String?,
        devVersion: String?
    ): String {
        val displayDimensions = getDisplayDimensions()
        // Suspends while switching to the IO dispatcher, which is why buildURL itself must be
        // called from a coroutine.
        val advId = getAdvertisingId(activity)
        val locale = Locale.getDefault().language
        val baseUrl = "https://sdk-orchestrator.minolin.com/"

        // The token and user identifier are URL-encoded; null arguments appear as the literal text
        // "null".
        val queryParams = listOf(
            "api_token=${Uri.encode(apiToken)}",
            "sdk_platform=$sdkPlatform",
            "sdk_version=$sdkVersion",
            "dev_platform=$devPlatform",
            "dev_version=$devVersion",
            "user_identifier=${Uri.encode(userIdentifier)}",
            "display_dimensions=$displayDimensions",
            "device_identifier=$advId",
            "locale=$locale"
        )

        return baseUrl + "?" + queryParams.joinToString("&")
    }

    internal fun configureWebView() {
        orcaWebView = WebView(activity)
        val applicationInfo =
            activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)

        val bundle = applicationInfo.metaData
        // The manifest meta-data key MinoLinBridgeVersion is read only when
        // MinoLin.wasBuiltWithUnity() is true. A missing bundle or key gives null, which the
        // buildURL call below replaces with the SDK version literal.
        val bridgeVersion = if (!MinoLin.wasBuiltWithUnity()) "3.1.0-beta12" else bundle?.getString("MinoLinBridgeVersion")
        val devPlatform = if (MinoLin.wasBuiltWithUnity()) "unity" else "android"
        // The advertising ID lookup blocks, so URL building runs off the UI thread, and loadUrl is
        // switched to Main because WebView methods need the UI thread. When configureWebView
        // itself runs on the UI thread, the settings below are applied before the posted load
        // runs.
        CoroutineScope(Dispatchers.IO).launch {
            val urlString = async {
                buildURL(
                    "android",
                    "3.1.0-beta12",
                    devPlatform,
                    bridgeVersion ?: "3.1.0-beta12"
                )
            }.await()

            withContext(Dispatchers.Main) {
                orcaWebView.loadUrl(urlString)
            }
        }

        orcaWebView.settings.javaScriptEnabled = true
        orcaWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Together with javaScriptCanOpenWindowsAutomatically, this routes window.open calls from
        // the page to onCreateWindow in the chrome client.
        orcaWebView.settings.setSupportMultipleWindows(true)
        orcaWebView.settings.domStorageEnabled = true
        orcaWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        // The page reaches TRJSInterface as the global object Android; it is registered here,
        // before the load, so the first page sees it.
        orcaWebView.addJavascriptInterface(
            TRJSInterface(
                rewardCallback = rewardCallback,
                presentationCallback = presentationCallback,
                contentCallback = internalContentCallback,
                internalWebViewCallback = internalWebViewCallback,
                sdkInitCallback = sdkInitCallback,
                errorCallback = errorCallback,
            ), "Android"
        )
        configureWebViewClient()
        configureWebChromeClient()
    }

    /**
     * Posts the script to the UI thread and only logs its result, so the call returns at once and
     * gives the caller nothing back.
     */
    internal fun evaluateJavascript(message: String) {
        Log.d("TROrchestrator", "evaluateJavascript: $message")
        activity.runOnUiThread {
            orcaWebView.evaluateJavascript(message) {
                Log.d("Evaluate JS Result", it.toString())
            }
        }
    }
}
