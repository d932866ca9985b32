/*
 * Runs the fetch and display cycle for one rewarded placement. fetch marks the item as fetching
 * and asks the loader; onFetchComplete then maps the FetchResult on listenerExecutor to a FILL,
 * NO_FILL or ADAPTER_ERROR status. display gets the AdDisplay, registers close and first-event
 * listeners, and then resets the item. Observers are notified after each state change.
 */
package com.fyber.offerwall

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.sdk.testsuite.bus.EventBus

/**
 * Fetches and displays a rewarded placement through its [PlacementLoader].
 */
class RewardedAdFetcher(placementSpec: PlacementLoader.PlacementSpec, loader: PlacementLoader) :
    PlacementItem(placementSpec, loader) {

    override fun fetch() {
        // Set before notifying, so observers see the fetching state.
        isFetching = true
        notifyObservers()
        // The result or throwable is delivered to onFetchComplete on listenerExecutor.
        placementLoader.fetch(placementSpec, null).addListener(::onFetchComplete, listenerExecutor)
    }

    override fun display() {
        val adDisplay = placementLoader.getDisplay(placementSpec)

        // Closing the ad resets the item and notifies observers.
        adDisplay.closeListener.addListener({
            reset()
            notifyObservers()
        }, listenerExecutor)

        // Only the first display event is inspected; a successful result matches no branch and
        // does nothing.
        adDisplay.displayEventStream.firstEventFuture.addListener({ displayResult, throwable ->
            when {
                // A null result means the future failed, so the message comes from the throwable,
                // or "Unknown error" when there is none.
                displayResult == null -> {
                    reset()
                    notifyObservers()

                    fail(if (throwable != null) throwable.message else "Unknown error")
                }
                // A failed display result is reported, but unlike the null case the item is not
                // reset here.
                !displayResult.isSuccess -> {
                    val error = displayResult.error
                    fail(if (error != null) error.description else "Unknown error")
                }
            }
        }, listenerExecutor)

        // Runs right after the listeners are registered, before any display event arrives.
        reset()
    }

    /**
     * isFetching is cleared first, whichever branch follows.
     */
    private fun onFetchComplete(fetchResult: FetchResult?, throwable: Throwable?) {
        isFetching = false

        when {
            // No result at all is reported as an UNKNOWN failure with ADAPTER_ERROR status, and
            // the throwable is ignored.
            fetchResult == null -> {
                reset()
                fail(FetchFailure.UNKNOWN)
                updateStatus(AdStatus.Status.ADAPTER_ERROR, placementSpec)
            }
            fetchResult.isSuccess -> {
                isFilled = true
                updateStatus(AdStatus.Status.FILL, placementSpec)
            }
            else -> {
                reset()

                // A failed result that carries no failure details is treated as an unknown adapter
                // error.
                when (val fetchFailure = fetchResult.fetchFailure) {
                    null -> {
                        fail(FetchFailure.UNKNOWN)
                        updateStatus(AdStatus.Status.ADAPTER_ERROR, placementSpec)
                    }
                    else -> {
                        // NO_FILL is not passed to fail and gets its own status; every other error
                        // type becomes ADAPTER_ERROR.
                        if (fetchFailure.errorType == RequestFailure.NO_FILL) {
                            // Tell the test suite's event bus about the no-fill for this placement
                            val eventBusMainThread = EventBus.eventBusMainThread
                            val message = eventBusMainThread.obtainMessage(10)
                            message.obj = placementSpec.placement
                            eventBusMainThread.sendMessage(message)
                            updateStatus(AdStatus.Status.NO_FILL, placementSpec)
                        } else {
                            fail(fetchFailure)
                            updateStatus(AdStatus.Status.ADAPTER_ERROR, placementSpec)
                        }
                    }
                }
            }
        }

        // A single notification covers every branch above.
        notifyObservers()
    }

}
