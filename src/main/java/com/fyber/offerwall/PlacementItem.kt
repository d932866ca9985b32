/*
 * Holds the display state of one test-suite placement row, and lets observers react when
 * notifyObservers is called. Subclasses supply fetch and display. reset, fail and updateStatus
 * only change fields, so observers learn nothing until notifyObservers runs.
 */
package com.fyber.offerwall

import android.os.Handler
import android.os.Looper
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import java.util.Observable
import java.util.concurrent.Executor

/**
 * Observable row model of a test-suite placement; its listeners run on the main thread.
 */
abstract class PlacementItem(val placementSpec: PlacementLoader.PlacementSpec, val placementLoader: PlacementLoader) : Observable() {

    private val main = Handler(Looper.getMainLooper())
    val listenerExecutor = Executor { main.post(it) }
    var isFetching = false
    var isFilled = false
    var adStatus: AdStatus? = null
    var errorMessage: String? = null

    abstract fun fetch()

    abstract fun display()

    /**
     * Observable notifies no one unless its changed flag is set, so setting the flag here makes
     * every call reach the observers.
     */
    override fun notifyObservers() {
        setChanged()
        super.notifyObservers()
    }

    /**
     * adStatus survives a reset; only the fetch flags and the error message are cleared.
     */
    fun reset() {
        isFetching = false
        isFilled = false
        errorMessage = null
    }

    fun fail(message: String?) {
        errorMessage = message
        Logger.debug("PlacementItem - ${placementSpec.placement.id} failed: $message")
    }

    fun fail(failure: FetchFailure) = fail(failure.message)

    fun updateStatus(status: AdStatus.Status, spec: PlacementLoader.PlacementSpec) {
        adStatus = AdStatus(spec, status)
    }
}

class AdStatus(val placementSpec: PlacementLoader.PlacementSpec, val status: Status) {
    enum class Status { FILL, NO_FILL, ADAPTER_ERROR }
}
