package com.minolin.tapsdk.models.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a placement's content is shown: without a navigation bar in a dialog framed by webview.frame
 * (dp), with one in TRWebViewActivity.
 */
@Serializable
data class TRConfiguration(
    val webview: TRWebViewConfiguration? = null,
    @SerialName("navigation_bar") val navigationBar: TRNavigationBar? = null
)

/**
 * scrolling 1 shows the vertical scroll bar.
 */
@Serializable
data class TRWebViewConfiguration(
    val scrolling: Int = 0,
    val frame: TRFrame? = null
)

/**
 * Each side may be absent, so anything that reads the frame must handle null per value.
 */
@Serializable
data class TRFrame(
    val width: Float? = null,
    val height: Float? = null,
    val x: Float? = null,
    val y: Float? = null
)

/**
 * Without abandon_nav_item, TRWebViewActivity's abandon dialog gets a null title, message and
 * button labels.
 */
@Serializable
data class TRNavigationBar(
    @SerialName("abandon_nav_item") val abandonNavItem: TRAbandonNavItem? = null
)

/**
 * The title and every modal label are optional and are passed to the dialog as they are.
 */
@Serializable
data class TRAbandonNavItem(
    val title: String? = null,
    @SerialName("abandon_modal") val abandonModal: TRAbandonModal? = null
)

@Serializable
data class TRAbandonModal(
    val message: String? = null,
    @SerialName("action_title") val actionTitle: String? = null,
    @SerialName("dismiss_title") val dismissTitle: String? = null
)
