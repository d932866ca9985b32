/*
 * Receives errors that the page reports, and errors from messages that fail to decode.
 */
package com.minolin.tapsdk.callback

import com.minolin.tapsdk.models.TRError

fun interface TRErrorCallback {
    fun onMinoLinDidError(error: TRError)
}
