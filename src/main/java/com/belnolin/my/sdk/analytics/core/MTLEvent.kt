package com.belnolin.my.sdk.analytics.core

/** 
 * Base interface for all MTL events. 
 */
interface MTLEvent {
    /** Base event id. */
    val eventId: String
    
    /** Base params for the event in string format. */
    val params: Map<String, Any?>
    
    /** Trackers for this specific event; null by default. */
    val trackers: List<MTLTrackerType>? get() = null
}
