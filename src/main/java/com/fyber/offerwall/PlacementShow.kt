package com.fyber.offerwall

import com.fyber.fairbid.mediation.NetworkResult

/**
 * The record of one ad show: its options, when it started, the request and placement it belongs
 * to, and the network that filled it.
 */
class PlacementShow(
    val showOptions: ShowOptions?,
    val showTimestamp: Long,
    val mediationRequest: String,
    val placement: Int,
    val networkResult: NetworkResult
)

/**
 * Options of a show; the custom parameters are JSON text.
 */
class ShowOptions(val customParameters: String?)
