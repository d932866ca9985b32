/*
 * Drives a survey SDK as a singleton that keeps shared state in its fields. initialize stores the
 * user identifier and builds a TROrchestrator. The orchestrator's configuration callback decodes
 * the JSON and calls presentContentWithConfiguration, which either shows a Dialog that hosts a
 * child WebView or starts TRWebViewActivity. showContentForPlacement must run before content is
 * presented: it checks connectivity and the stored placement, sets presentingApplication and
 * currentPlacement, which createDialog and refreshDialogDimensions read, then asks the
 * orchestrator page to show content. The back key, the orchestrator's web view states and
 * cancellation all share backButtonState and the same teardown steps.
 */
package com.minolin.tapsdk

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.minolin.tapresearchkotlinsdk.R
import com.minolin.tapsdk.callback.TRContentCallback
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.callback.TRRewardCallback
import com.minolin.tapsdk.callback.TRSdkReadyCallback
import com.minolin.tapsdk.callbacks.TRJSInterface
import com.minolin.tapsdk.models.TRError
import com.minolin.tapsdk.models.TRPlacement
import com.minolin.tapsdk.models.configuration.TRConfiguration
import com.minolin.tapsdk.state.EventType
import com.minolin.tapsdk.state.LogLevel
import com.minolin.tapsdk.state.TRWebViewState
import com.minolin.tapsdk.storage.PlacementStorage
import com.minolin.tapsdk.utils.TapErrorCodes
import com.minolin.tapsdk.webview.TROrchestrator
import com.minolin.tapsdk.webview.TRWebViewActivity
import org.json.JSONObject

/**
 * Main class for managing Tap Research SDK operations.
 */
object MinoLin {
    /**
     * Set only by showContentForPlacement. createDialog and refreshDialogDimensions read its
     * portrait and landscape configurations, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPlacement: TRPlacement
    /**
     * Raw configuration JSON from the orchestrator, passed unchanged as the "configuration" extra
     * when TRWebViewActivity is started.
     */
    internal lateinit var configurationString: String
    /**
     * First holds the decoded orchestrator configuration, then createDialog and
     * refreshDialogDimensions overwrite it with the orientation-specific configuration from
     * currentPlacement.
     */
    internal lateinit var currentConfiguration: TRConfiguration
    /**
     * Used for lifecycle observer registration, as the WebView context and to start
     * TRWebViewActivity, and assigned in showContentForPlacement.
     */
    internal lateinit var presentingApplication: Application
    /**
     * Tracks whether Back closes the content or asks for confirmation; the orchestrator's state
     * callback writes it and the dialog key listener reads it.
     */
    internal lateinit var backButtonState: TRWebViewState
    /**
     * Null until initialize runs, and every use goes through ?., so calls made earlier are skipped
     * without error.
     */
    internal var orchestrator: TROrchestrator? = null
    /**
     * Read by sendUserAttributes; if neither initialize nor setUserIdentifier has run, that read
     * throws.
     */
    internal lateinit var userIdentifier: String

    /**
     * configure creates the orchestrator that drives the SDK.
     */
    private fun configure(
        apiToken: String,
        userIdentifier: String,
        activity: Activity,
        rewardCallback: TRRewardCallback? = null,
        errorCallback: TRErrorCallback,
        sdkReadyCallback: TRSdkReadyCallback,
        contentCallback: TRContentCallback? = null
    ) {
        // initialize passes no content callback, so it stays null here until
        // showContentForPlacement assigns one. Errors from the orchestrator are posted to the UI
        // thread before reaching the caller's callback.
        orchestrator = TROrchestrator(
            apiToken,
            userIdentifier,
            activity,
            { configuration ->
                configurationString = configuration
                // A malformed string makes decodeFromString throw, and presentation is then not
                // reached.
                currentConfiguration = TRJSInterface.json.decodeFromString(configuration)
                presentContentWithConfiguration(activity, errorCallback)
            },
            rewardCallback,
            sdkReadyCallback,
            contentCallback,
            TRErrorCallback { error ->
                activity.runOnUiThread { errorCallback.onMinoLinDidError(error) }
            }
        )
    }

    /**
     * Returns the MATCH_PARENT layout params it sets, so createDialog can pass them straight to
     * addContentView.
     */
    private fun configureWebView(webView: WebView, config: TRConfiguration?): ViewGroup.LayoutParams {
        webView.apply {
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            // Overrides the line above: vertical scrolling stays on only when scrolling equals 1,
            // so a null config or a value of 0 turns it off while horizontal scrolling stays on.
            isVerticalScrollBarEnabled = (config?.webview?.scrolling == 1)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return webView.layoutParams
    }

    /**
     * Replaces the orchestrator's single webViewCallback, so only the most recently created dialog
     * receives state changes.
     */
    private fun configureWebViewCallback(
        dialog: Dialog,
        lifecycleObserver: TRAppLifecycleObserver,
        webView: WebView
    ) {
        // Each new dialog starts in the close state until the page reports otherwise.
        backButtonState = TRWebViewState.ShowCloseButton
        setOrchestratorWebViewCallback { webViewState ->
            when (webViewState) {
                TRWebViewState.ShowAbandonModalButton -> {
                    backButtonState = TRWebViewState.ShowAbandonModalButton
                }

                TRWebViewState.ShowCloseButton -> {
                    backButtonState = TRWebViewState.ShowCloseButton
                }

                // Teardown order: stop observing lifecycle, tell the orchestrator page the dialog
                // is closing, dismiss, then destroy the child WebView last so nothing uses it
                // afterwards.
                TRWebViewState.CloseDialog -> {
                    presentingApplication.unregisterActivityLifecycleCallbacks(lifecycleObserver)
                    orchestrator?.evaluateJavascript("closeDialog()")
                    Log.d("MinoLin", "Dialog dismissed, destroying webView")
                    dialog.dismiss()
                    webView.destroy()
                }
            }
        }
    }

    /**
     * Gives the dialog window a transparent background with rounded corners instead of the default
     * window background.
     */
    private fun getRoundedCornerDrawable() = GradientDrawable().apply {
        this.shape = GradientDrawable.RECTANGLE
        // Eight values are the x and y radius for each of the four corners, all 20 pixels.
        this.cornerRadii = FloatArray(8) { 20f }
        this.setColor(Color.TRANSPARENT) // Transparent color to make outside areas transparent
    }

    /**
     * Connects a new WebView to the orchestrator's pending window-creation Message, whose obj is a
     * WebViewTransport, so the parent page loads its child window into it. The dialog is shown
     * only after the first page finishes loading.
     */
    private fun initWebView(dialog: Dialog? = null, activity: Activity): WebView {
        val orcaWebViewMessage = childWebViewMessage()
        // Built with the application context, not the activity.
        val webView = WebView(presentingApplication).apply {
            this.settings.javaScriptEnabled = true
        }
        ((orcaWebViewMessage?.obj) as WebView.WebViewTransport).webView = webView
        // Delivering the message hands the assigned WebView back to the parent web view.
        orcaWebViewMessage?.sendToTarget()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Showing a dialog for a finishing activity would fail, so the show is skipped
                // then.
                if (!activity.isFinishing) {
                    dialog?.show()
                }
            }
        }
        return webView
    }

    /**
     * Returns false when there is no active network; otherwise true only if that network reports
     * the INTERNET capability.
     */
    private fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false

        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Only the key-up of Back is consumed, which keeps the dialog's default Back handling from
     * cancelling it; key-down and other keys return false and pass through.
     */
    private fun setDialogOnBackPressed(dialog: Dialog, trConfig: TRConfiguration?) {
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (backButtonState == TRWebViewState.ShowCloseButton) {
                    // In the close state this branch does not dismiss the dialog itself; it only
                    // asks the orchestrator page to run closeDialog().
                    presentingApplication.unregisterActivityLifecycleCallbacks(
                        TRAppLifecycleObserver(dialog)
                    )
                    orchestrator?.evaluateJavascript("closeDialog()")
                } else {
                    // In the abandon state a confirmation modal opens and the survey dialog stays
                    // visible.
                    showAbandonDialog(dialog.context, trConfig)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Wraps the WebView in a vertical LinearLayout that becomes the dialog's content view.
     */
    private fun setupLayout(activity: Activity, webView: WebView): LinearLayout {
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(webView)
        }
    }

    /**
     * All texts come from the configuration's abandon navigation item; with a null config each
     * text is null. Confirming runs abandonSurvey() on the orchestrator page, while the negative
     * button closes only this modal.
     */
    private fun showAbandonDialog(context: Context, config: TRConfiguration?) {
        val abandonModalBuilder = AlertDialog.Builder(context)
        abandonModalBuilder.setTitle(config?.navigationBar?.abandonNavItem?.title)
        abandonModalBuilder.setMessage(config?.navigationBar?.abandonNavItem?.abandonModal?.message)
        abandonModalBuilder.setPositiveButton(config?.navigationBar?.abandonNavItem?.abandonModal?.actionTitle) { _, _ ->
            orchestrator?.evaluateJavascript("abandonSurvey()")
        }
        abandonModalBuilder.setNegativeButton(config?.navigationBar?.abandonNavItem?.abandonModal?.dismissTitle) { dialog, _ -> dialog.dismiss() }

        abandonModalBuilder.create().show()
    }

    /**
     * Converts a dp value to pixels using the system display density, truncating. At density 2.75,
     * 300 becomes 825 and 10.5 becomes 28; null stays null.
     */
    private fun withDensityForCoordinates(num: Float?): Int? {
        val density = Resources.getSystem().displayMetrics.density
        return num?.let { (it * density).toInt() }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private fun escapeJs(value: String): String {
        // Backslashes are escaped first so those added for quotes and line breaks are not doubled;
        // for example a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
    }

    /**
     * Sizes and positions the dialog window from the configuration's frame in dp. Without width or
     * height it reports MISSING_ATTRIBUTE and leaves the window unchanged.
     */
    internal fun setDialogDimensions(
        activity: Activity,
        dialog: Dialog,
        config: TRConfiguration?,
        errorCallback: TRErrorCallback,
        isResize: Boolean
    ) {
        val frame = config?.webview?.frame
        val window = dialog.window
        val layoutParams = WindowManager.LayoutParams()
        // Starts from the window's current attributes so only size, position and gravity change.
        layoutParams.copyFrom(window?.attributes)
        // Top-start gravity makes x and y offsets from the top-left corner.
        layoutParams.gravity = Gravity.TOP or Gravity.START
        if (frame?.width == null || frame.height == null) {
            errorCallback.onMinoLinDidError(
                TRError(TapErrorCodes.MISSING_ATTRIBUTE.code, TapErrorCodes.MISSING_ATTRIBUTE.errorMessage())
            )
            return
        }
        // Cannot throw: width and height were checked non-null above, and conversion of a non-null
        // value is non-null.
        layoutParams.width = withDensityForCoordinates(frame.width)!!
        layoutParams.height = withDensityForCoordinates(frame.height)!!
        // A missing x or y places the window at the edge.
        layoutParams.x = withDensityForCoordinates(frame.x) ?: 0
        layoutParams.y = withDensityForCoordinates(frame.y) ?: 0
        Log.wtf(
            "MinoLin",
            "width: ${layoutParams.width}, height: ${layoutParams.height}, x: ${layoutParams.x}, y: ${layoutParams.y}"
        )
        window?.attributes = layoutParams
        window?.setBackgroundDrawable(getRoundedCornerDrawable())
        // Only a resize re-shows the dialog; on creation createDialog shows it itself.
        if (isResize && !activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * canShowContentForPlacement checks if your app can show content for the specified placement.
     *
     * @param tag A string representing the identifier for the specific placement.
     * @param errorCallback A callback to handle errors encountered during the content availability check.
     * @return True if content can be shown for the given placement, and false otherwise.
     */
    fun canShowContentForPlacement(
        tag: String,
        errorCallback: TRErrorCallback
    ): Boolean {
        // The connectivity check needs the orchestrator web view's context, so before initialize
        // only the placement check applies.
        val currentContext = orchestrator?.orcaWebView?.context
        if (currentContext != null && !isOnline(currentContext)) {
            errorCallback.onMinoLinDidError(
                TRError(TapErrorCodes.NETWORK_ERROR.code, TapErrorCodes.NETWORK_ERROR.errorMessage())
            )
            Log.d(
                "MinoLin",
                "canShowContentForPlacement: No internet connection"
            )
            return false
        }

        // A placement whose error field is non-null counts as unavailable; that error is forwarded
        // as is.
        val placement = PlacementStorage.getPlacementByTag(tag)
        if (placement.error != null) {
            errorCallback.onMinoLinDidError(placement.error)
            Log.d("MinoLin", "canShowContentForPlacement: ${placement.error}")
            return false
        }
        return true
    }

    /**
     * The orchestrator's pending window-creation Message, consumed by initWebView.
     */
    internal fun childWebViewMessage(): Message? {
        return orchestrator?.webViewMessage
    }

    /**
     * createDialog opens the survey webView in a transparent dialog.
     *
     */
    internal fun createDialog(
        activity: Activity,
        errorCallback: TRErrorCallback
    ) {
        // Prefers the configuration matching the orientation. If it is missing, it reports
        // MISSING_ATTRIBUTE, logs an error event to the page and falls back to the other
        // orientation; only when both are missing does it return without a dialog. Example:
        // portrait device, only landscape present, so the error fires but the dialog still opens
        // using the landscape frame.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            currentConfiguration = (
                currentPlacement.offer?.offerEvent?.offerEventConfiguration?.portrait
                    ?: run {
                        errorCallback.onMinoLinDidError(
                            TRError(TapErrorCodes.MISSING_ATTRIBUTE.code, TapErrorCodes.MISSING_ATTRIBUTE.errorMessage())
                        )
                        orchestrator?.evaluateJavascript(
                            "captureSdkEvent(${EventType.ERROR.ordinal}, ${LogLevel.ERROR.ordinal}, 'null', 'true')"
                        )
                        currentPlacement.offer?.offerEvent?.offerEventConfiguration?.landscape
                    }
                ) ?: return
        } else {
            currentConfiguration = (
                currentPlacement.offer?.offerEvent?.offerEventConfiguration?.landscape
                    ?: run {
                        errorCallback.onMinoLinDidError(
                            TRError(TapErrorCodes.MISSING_ATTRIBUTE.code, TapErrorCodes.MISSING_ATTRIBUTE.errorMessage())
                        )
                        orchestrator?.evaluateJavascript(
                            "captureSdkEvent(${EventType.ERROR.ordinal}, ${LogLevel.ERROR.ordinal}, 'null', 'true')"
                        )
                        currentPlacement.offer?.offerEvent?.offerEventConfiguration?.portrait
                    }
                ) ?: return
        }

        val dialog = Dialog(activity)

        val lifecycleObserver = TRAppLifecycleObserver(dialog)
        // Registered before the dialog shows; the CloseDialog state and the cancel listener are
        // where it is unregistered.
        presentingApplication.registerActivityLifecycleCallbacks(lifecycleObserver)
        // The WebView is created first because the state callback and cancel listener must capture
        // it for teardown.
        val webView = initWebView(dialog, activity)
        configureWebViewCallback(dialog, lifecycleObserver, webView)
        setDialogOnBackPressed(dialog, currentConfiguration)
        val linearLayout: LinearLayout = setupLayout(activity, webView)
        dialog.addContentView(linearLayout, configureWebView(webView, currentConfiguration))
        dialog.apply {
            // isResize is false, so this only sets size and position; the show comes at the end of
            // this block.
            setDialogDimensions(
                activity,
                dialog,
                currentConfiguration,
                errorCallback,
                false
            )
            this.setCanceledOnTouchOutside(true)
            // Cancelling, such as a touch outside, runs the same teardown as CloseDialog, but
            // dismisses before telling the page.
            this.setOnCancelListener {
                presentingApplication.unregisterActivityLifecycleCallbacks(lifecycleObserver)
                this.dismiss()
                orchestrator?.evaluateJavascript("closeDialog()")
                Log.d("MinoLin", "Dialog dismissed, destroying webView")
                webView.destroy()
            }
            window?.setWindowAnimations(R.style.DialogAnimation)
            this.show()
        }
    }

    /**
     * initialize the SDK with the user identifier, api token and callbacks
     *
     * @param apiToken the api token of the app
     * @param userIdentifier the user identifier of the user using the app
     * @param activity the activity
     * @param rewardCallback the callback that receives rewards
     * @param errorCallback the callback that is called when an error occurs
     * @param sdkReadyCallback the callback that is called when the SDK is ready
     */
    fun initialize(
        apiToken: String,
        userIdentifier: String,
        activity: Activity,
        rewardCallback: TRRewardCallback? = null,
        errorCallback: TRErrorCallback,
        sdkReadyCallback: TRSdkReadyCallback
    ) {
        // The identifier is stored before configure, so sendUserAttributes and the orchestrator
        // see the same value.
        Log.d("MinoLin", "Initializing MinoLin SDK")
        this.userIdentifier = userIdentifier
        configure(
            apiToken,
            userIdentifier,
            activity,
            rewardCallback,
            errorCallback,
            sdkReadyCallback
        )
    }

    /**
     * presentContentWithConfiguration opens the survey webView in a transparent dialog,
     * or in TRWebViewActivity when the configuration has a navigation bar.
     *
     * @param activity The current activity.
     * @param errorCallback A callback to handle errors encountered during the content display.
     */
    internal fun presentContentWithConfiguration(
        activity: Activity,
        errorCallback: TRErrorCallback
    ) {
        // Runs on the UI thread because the configuration callback can arrive from another thread.
        // Without a navigation bar a dialog is used; otherwise the raw configuration goes to
        // TRWebViewActivity.
        activity.runOnUiThread {
            if (currentConfiguration.navigationBar == null) {
                createDialog(activity, errorCallback)
            } else {
                val intent = Intent(presentingApplication, TRWebViewActivity::class.java)
                intent.putExtra("configuration", configurationString)
                // Required because the activity is started from the Application context rather
                // than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                presentingApplication.startActivity(intent)
            }
        }
    }

    /**
     * refreshDialogDimensions refreshes the dialog dimensions for the current orientation.
     *
     * @param activity The current activity.
     */
    internal fun refreshDialogDimensions(
        activity: Activity,
        dialog: Dialog,
        errorCallback: TRErrorCallback
    ) {
        // Same orientation choice and fallback as createDialog, but the orientation is read from
        // the application's resources. isResize true makes the dialog show again after resizing.
        if (presentingApplication.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            currentConfiguration = (
                currentPlacement.offer?.offerEvent?.offerEventConfiguration?.portrait
                    ?: run {
                        errorCallback.onMinoLinDidError(
                            TRError(TapErrorCodes.MISSING_ATTRIBUTE.code, TapErrorCodes.MISSING_ATTRIBUTE.errorMessage())
                        )
                        orchestrator?.evaluateJavascript(
                            "captureSdkEvent(${EventType.ERROR.ordinal}, ${LogLevel.ERROR.ordinal}, 'null', 'true')"
                        )
                        currentPlacement.offer?.offerEvent?.offerEventConfiguration?.landscape
                    }
                ) ?: return
        } else {
            currentConfiguration = (
                currentPlacement.offer?.offerEvent?.offerEventConfiguration?.landscape
                    ?: run {
                        errorCallback.onMinoLinDidError(
                            TRError(TapErrorCodes.MISSING_ATTRIBUTE.code, TapErrorCodes.MISSING_ATTRIBUTE.errorMessage())
                        )
                        orchestrator?.evaluateJavascript(
                            "captureSdkEvent(${EventType.ERROR.ordinal}, ${LogLevel.ERROR.ordinal}, 'null', 'true')"
                        )
                        currentPlacement.offer?.offerEvent?.offerEventConfiguration?.portrait
                    }
                ) ?: return
        }

        setDialogDimensions(
            activity,
            dialog,
            currentConfiguration,
            errorCallback,
            true
        )
    }

    /**
     * sendUserAttributes passes the user attributes to the orchestrator.
     *
     * @param userAttributes A HashMap containing the user attributes.
     * @param errorCallback A callback to handle errors encountered during the process
     */
    fun sendUserAttributes(
        userAttributes: HashMap<String, Any>,
        errorCallback: TRErrorCallback
    ) {
        // The JSON is built before the identifier check; with an empty identifier an error is
        // reported and nothing is sent.
        val jsonString = JSONObject(userAttributes).toString()
        if (userIdentifier.isEmpty()) {
            Log.e("MinoLin", TapErrorCodes.MISSING_USER_IDENTIFIER.errorMessage())
            errorCallback.onMinoLinDidError(
                TRError(
                    TapErrorCodes.MISSING_USER_IDENTIFIER.code,
                    TapErrorCodes.MISSING_USER_IDENTIFIER.errorMessage()
                )
            )
            return
        }
        Log.d("MinoLin", "Sending user attributes: $jsonString")
        // Escaping keeps quotes in the JSON from ending the single-quoted JavaScript literal, e.g.
        // a value it's is sent as it\'s.
        orchestrator?.evaluateJavascript("sendUserAttributes('${escapeJs(jsonString)}')")
    }

    /**
     * setOrchestratorWebViewCallback sets the webViewCallback in the orchestrator class.
     *
     * @param webViewCallback The callback to be invoked when the webView state changes.
     */
    internal fun setOrchestratorWebViewCallback(webViewCallback: (TRWebViewState) -> Unit) {
        // Does nothing when the orchestrator does not exist yet.
        orchestrator?.webViewCallback = webViewCallback
    }

    /**
     * setUserIdentifier sets the user identifier.
     *
     * @param userIdentifier The user identifier.
     */
    fun setUserIdentifier(userIdentifier: String) {
        // Stored locally even when there is no orchestrator to notify.
        this.userIdentifier = userIdentifier
        orchestrator?.evaluateJavascript("updateCurrentUser('${escapeJs(userIdentifier)}')")
    }

    /**
     * showContentForPlacement shows surveys for the specified placement tag.
     *
     * @param tag The tag of the placement to show content for.
     * @param application The application used to present the content.
     * @param contentCallback The callback to be called when the content for placement changes.
     * @param customParameters A map containing key-value pairs for custom parameters (optional).
     * @param errorCallback A callback to handle errors encountered during the process
     */
    fun showContentForPlacement(
        tag: String,
        application: Application,
        contentCallback: TRContentCallback? = null,
        customParameters: HashMap<String, Any>? = null,
        errorCallback: TRErrorCallback
    ) {
        // When the check fails, the error has already been reported and no state is changed.
        if (canShowContentForPlacement(tag, errorCallback)) {
            orchestrator?.contentCallback = contentCallback
            // Set before the page is asked for content, since presenting through the resulting
            // configuration callback relies on this application.
            presentingApplication = application
            // Looked up again here; the check above only confirmed that this tag's entry has no
            // error.
            currentPlacement = PlacementStorage.getPlacementByTag(tag)
            // Custom parameters are sent as an escaped JSON string second argument; without them
            // the page gets the tag only.
            if (customParameters != null) {
                val jsonString = JSONObject(customParameters).toString()
                Log.d(
                    "MinoLin",
                    "Showing content for placement with custom params $jsonString"
                )
                orchestrator?.evaluateJavascript("showContentForPlacement('${escapeJs(tag)}', '${escapeJs(jsonString)}')")
            } else {
                orchestrator?.evaluateJavascript("showContentForPlacement('${escapeJs(tag)}')")
            }
        }
    }

    /**
     * Check if the app was built with Unity by checking if the UnityPlayer class is present.
     *
     * @return Boolean True if the app was built with Unity, false otherwise.
     */
    internal fun wasBuiltWithUnity(): Boolean {
        // Reports Unity by whether the UnityPlayer class can be loaded; a missing class yields
        // false.
        return try {
            Class.forName("com.unity3d.player.UnityPlayer")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
