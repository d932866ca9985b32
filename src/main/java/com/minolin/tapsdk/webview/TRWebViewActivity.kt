/*
 * Hosts a new WebView and handles the back key according to the page's state. onCreate decodes the
 * configuration extra, passes the new WebView through the pending message's WebViewTransport, and
 * registers a callback. Through that callback the page either finishes the activity or updates
 * MinoLin.backButtonState. onBackPressed asks the page to close while the state is
 * ShowCloseButton. In any other state it shows an abandon dialog whose texts come from the
 * configuration.
 */
package com.minolin.tapsdk.webview

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.webkit.WebView
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.callbacks.TRJSInterface
import com.minolin.tapsdk.models.configuration.TRConfiguration
import com.minolin.tapsdk.state.TRWebViewState

/**
 * Shows the page's survey window full screen when the configuration (extra "configuration") has a
 * navigation bar; the back key closes it or asks to abandon the survey, as the page's state says.
 */
class TRWebViewActivity : Activity() {
    private var configuration: TRConfiguration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configuration = intent.getStringExtra("configuration")?.let {
            TRJSInterface.json.decodeFromString<TRConfiguration>(it)
        }
        val webView = WebView(this).apply { settings.javaScriptEnabled = true }
        MinoLin.childWebViewMessage()?.let {
            (it.obj as WebView.WebViewTransport).webView = webView
            it.sendToTarget()
        }
        setContentView(webView)
        // Each new activity starts in the close-button state, so the back key asks the page to
        // close until the page reports a different state.
        MinoLin.backButtonState = TRWebViewState.ShowCloseButton
        MinoLin.setOrchestratorWebViewCallback { state ->
            if (state == TRWebViewState.CloseDialog) runOnUiThread { finish() } else MinoLin.backButtonState = state
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (MinoLin.backButtonState == TRWebViewState.ShowCloseButton) {
            MinoLin.orchestrator?.evaluateJavascript("closeDialog()")
            return
        }
        // When the configuration or any of its fields is missing, the matching dialog texts are
        // null.
        val item = configuration?.navigationBar?.abandonNavItem
        AlertDialog.Builder(this)
            .setTitle(item?.title)
            .setMessage(item?.abandonModal?.message)
            .setPositiveButton(item?.abandonModal?.actionTitle) { _, _ ->
                MinoLin.orchestrator?.evaluateJavascript("abandonSurvey()")
            }
            .setNegativeButton(item?.abandonModal?.dismissTitle, null)
            .show()
    }
}
