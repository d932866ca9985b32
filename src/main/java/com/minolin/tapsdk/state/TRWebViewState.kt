package com.minolin.tapsdk.state

/**
 * What the back key does while the survey is shown, as the page reports it; CloseDialog closes it.
 */
enum class TRWebViewState {
    /**
     * TRWebViewActivity stores any state except CloseDialog as the back key's state.
     */
    ShowAbandonModalButton,
    ShowCloseButton,
    CloseDialog
}
