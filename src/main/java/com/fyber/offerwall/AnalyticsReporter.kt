/*
 * Analytics events here are plain maps. EventFactory makes an empty event, enrichEvent and
 * addNetworkResult write named keys into its fields, and toNetworkInfo turns a network model into
 * a map for networkInfo. EventDispatcher then hands the finished event to an EventSender. Nothing
 * in this code decides where events go; the sender does.
 */
package com.fyber.offerwall

import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.NetworkResult

enum class EventType { AD_COMPLETION }

/**
 * An analytics event: its type, its fields, the network it concerns and its custom parameters.
 */
class AnalyticsEvent(val type: EventType) {
    /**
     * A HashMap accepts null values, so a null result property is stored as a null entry rather
     * than skipped.
     */
    val fields: MutableMap<String, Any?> = HashMap()
    var networkInfo: Map<String, Any?>? = null
    val customParameters: MutableMap<String, Any?> = HashMap()

    override fun toString() =
        "AnalyticsEvent{type=$type, fields=$fields, networkInfo=$networkInfo, customParameters=$customParameters}"
}

fun interface EventSender {
    fun send(event: AnalyticsEvent)
}

/**
 * Builds analytics events and sends them through its sender.
 */
class AnalyticsReporter(val eventSender: EventSender) {

    val eventFactory = EventFactory

    object EventFactory {
        fun createEvent(type: EventType) = AnalyticsEvent(type)
    }

    /**
     * Mutates and returns the same event, so calls can be chained. Calling it again overwrites
     * request_id and placement_id.
     */
    fun enrichEvent(event: AnalyticsEvent, mediationRequest: String, placement: Int): AnalyticsEvent = event.apply {
        fields["request_id"] = mediationRequest
        fields["placement_id"] = placement
    }

    companion object {
        @JvmStatic
        fun addNetworkResult(event: AnalyticsEvent, result: NetworkResult) {
            event.fields["demand_source"] = result.demandSource
            event.fields["impression_id"] = result.impressionId
            event.fields["advertiser_domain"] = result.advertiserDomain
            event.fields["creative_id"] = result.creativeId
            event.fields["campaign_id"] = result.campaignId
        }

        @JvmStatic
        fun toNetworkInfo(networkModel: NetworkResult.NetworkModel): Map<String, Any?> = mapOf(
            "type" to networkModel.type,
            "instance_id" to networkModel.instanceId,
            "variant_id" to networkModel.variantId
        )
    }
}

object EventDispatcher {

    /**
     * Logs the payload under its label, then sends the event unless it is a dry run.
     */
    @JvmStatic
    fun dispatch(sender: EventSender, event: AnalyticsEvent, label: String, payload: Any, dryRun: Boolean) {
        Logger.debug("EventDispatcher - $label: $payload")
        // A dry run still logs, so the payload can be checked without sending.
        if (!dryRun) sender.send(event)
    }
}
