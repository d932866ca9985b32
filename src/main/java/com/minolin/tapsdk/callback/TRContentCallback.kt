/*
 * Receives the page's content-shown and content-dismissed events, each with its placement tag.
 */
package com.minolin.tapsdk.callback

interface TRContentCallback {
    fun onMinoLinContentShown(placementTag: String)

    fun onMinoLinContentDismissed(placementTag: String)
}
