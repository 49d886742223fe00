package com.belnolin.my.sdk.analytics.registry

import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType

class MTLDefaultEventRegistry {

    companion object {
        // GA, CleverTap, AppsFlyer
        @JvmField
        val ALL_TRACKERS = listOf(
            MTLTrackerType.GOOGLE_ANALYTICS,
            MTLTrackerType.CLEVERTAP,
            MTLTrackerType.APPSFLYER
        )

        // GA + AppsFlyer - Funnel events
        @JvmField
        val FUNNEL_TRACKERS = listOf(
            MTLTrackerType.GOOGLE_ANALYTICS,
            MTLTrackerType.APPSFLYER
        )

        // GA + CleverTap - Engagement events
        @JvmField
        val ENGAGEMENT_TRACKERS = listOf(
            MTLTrackerType.GOOGLE_ANALYTICS,
            MTLTrackerType.CLEVERTAP
        )

        // GA only - Default when an event names no trackers
        @JvmField
        val DEFAULT_TRACKERS = listOf(
            MTLTrackerType.GOOGLE_ANALYTICS
        )
    }

    /**
     * A null trackers list falls back to GA only. An empty list is returned as is, not swapped for
     * the default.
     */
    fun getTrackers(event: MTLEvent): List<MTLTrackerType> = event.trackers ?: DEFAULT_TRACKERS

}
