/*
 * Has a single method with no arguments, called to signal that the SDK is ready.
 */
package com.minolin.tapsdk.callback

fun interface TRSdkReadyCallback {
    fun onMinoLinSdkReady()
}
