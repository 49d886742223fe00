package com.belnolin.my.sdk.analytics

import com.belnolin.my.sdk.MDK
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.mappers.MTLDefaultEventMapper
import com.belnolin.my.sdk.analytics.registry.MTLDefaultEventRegistry

/**
 * Entry point for the Analytics module.
 *
 * Looks up the trackers for an event, maps the event for each of them and
 * hands the results to [MDK].
 */
object MTL {

    val registry = MTLDefaultEventRegistry()
    val mapper = MTLDefaultEventMapper()

    /**
     * Tracks an analytics event. Does nothing while analytics is not configured.
     *
     * @param event The event to track.
     */
    fun track(event: MTLEvent) {
        // Return before the registry lookup, so nothing is mapped or sent.
        if (!MDK.isAnalyticsConfigured()) return
        val trackers = registry.getTrackers(event)
        // One tracker event per tracker; an empty tracker list still reaches sendAnalytics as an
        // empty list.
        val trackerEvents = trackers.map { mapper.map(event, it) }
        MDK.sendAnalytics(trackerEvents)
    }
}
