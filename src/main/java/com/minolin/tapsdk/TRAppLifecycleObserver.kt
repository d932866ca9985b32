package com.minolin.tapsdk

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.models.TRError
import com.minolin.tapsdk.webview.TROrchestrator

/**
 * Registered as app-lifecycle, component and per-activity callbacks, so one instance sees both
 * app-wide and activity-level events for the same dialog.
 */
class TRAppLifecycleObserver(private val dialog: Dialog?) : DefaultLifecycleObserver, ComponentCallbacks2,
    Application.ActivityLifecycleCallbacks {

    /**
     * Read once at construction. If it is null then, every JavaScript notification below is
     * skipped for this instance's lifetime.
     */
    private val orchestrator = MinoLin.orchestrator
    private val TAG = "TRAppLifecycleObserver"
    /**
     * Set when the dialog is dismissed on pause. Once dismissed, isShowing is false, so this flag
     * is the only record that the dialog should come back.
     */
    private var wasDialogShowing = false

    /**
     * Called when the activity is created.
     * If the dialog was showing, dismisses it and refreshes its dimensions for the new activity.
     *
     * @param activity The activity that is created.
     * @param savedInstanceState The saved instance state bundle.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(TAG, "onActivityCreated")
        // Restored only on recreation. On a fresh create with no bundle, the current flag is kept.
        savedInstanceState?.let {
            wasDialogShowing = it.getBoolean("dialog_state", false)
        }
        if (wasDialogShowing) {
            dialog?.let {
                it.dismiss()
                MinoLin.refreshDialogDimensions(activity, dialog, object: TRErrorCallback {
                    override fun onMinoLinDidError(error: TRError) {
                        Log.e(TAG, "Error refreshing dialog dimensions: ${error.description}")
                    }
                })
                // Cleared so the refresh runs once per pause instead of on every later callback.
                wasDialogShowing = false
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d(TAG, "onActivityDestroyed")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(TAG, "onActivityPaused")
        if (dialog?.isShowing == true) {
            // Set before dismissing, because dismiss() makes isShowing false.
            wasDialogShowing = true
            dialog.dismiss()
        }
    }

    /**
     * Called when the activity is resumed.
     * If the dialog was dismissed on pause, dismisses it and refreshes its dimensions.
     *
     * @param activity The activity that is resumed.
     */
    override fun onActivityResumed(activity: Activity) {
        Log.d(TAG, "onActivityResumed")
        if (wasDialogShowing) {
            dialog?.let {
                it.dismiss()
                MinoLin.refreshDialogDimensions(activity, dialog, object: TRErrorCallback {
                    override fun onMinoLinDidError(error: TRError) {
                        Log.e(TAG, "Error refreshing dialog dimensions: ${error.description}")
                    }
                })
                wasDialogShowing = false
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d(TAG, "onActivitySaveInstanceState")
        // The key must match the one read in onActivityCreated.
        outState.putBoolean("dialog_state", wasDialogShowing)
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d(TAG, "onActivityStarted")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(TAG, "onActivityStopped")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(TAG, "onDestroy")
        // Sends the same background signal as onPause and onStop, so the web content may receive
        // it more than once.
        orchestrator?.evaluateJavascript("appDidEnterBackground()")
    }

    override fun onLowMemory() {
    }

    /**
     * Called when the app is paused.
     * Notifies the web content that the app entered the background.
     */
    override fun onPause(owner: LifecycleOwner) {
        Log.d(TAG, "onPause")
        orchestrator?.evaluateJavascript("appDidEnterBackground()")
    }

    /**
     * Called when the app is resumed.
     * Notifies the web content that the app became active and re-shows the dialog
     * if it was showing and its owner activity is not finishing.
     */
    override fun onResume(owner: LifecycleOwner) {
        Log.d(TAG, "onResume")
        orchestrator?.evaluateJavascript("appDidBecomeActive()")
        // Only reached while the flag is still set; onActivityCreated and onActivityResumed both
        // clear it.
        if (wasDialogShowing) {
            dialog?.let {
                // Not shown when there is no owner activity or it is finishing.
                if(it.ownerActivity != null && !it.ownerActivity!!.isFinishing) {
                    dialog.show()
                }
            }
        }

    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d(TAG, "onStop")
        orchestrator?.evaluateJavascript("appDidEnterBackground()")
    }

    override fun onTrimMemory(level: Int) {
        // Only the critical level is forwarded; all other trim levels are ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            Log.d(TAG, "Critical Memory Pressure")
            orchestrator?.evaluateJavascript("outOfMemoryWarning()")
        }
    }
}
