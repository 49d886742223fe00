package com.belnolin.my.sdk.analytics.core

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelable data holder for tracker-specific analytics payloads.
 */
@Serializable
@Parcelize
data class MTLTrackerEvent(
    /**
     * The specific tracker type to route this event to
     */
    val tracker: MTLTrackerType,

    /**
     * The raw event name to send to the tracker
     */
    val eventName: String,

    /**
     * Pre-processed parameters specifically for this tracker
     */
    val params: Map<String, String>,

    /**
     * The payload type for the event. Defaults to [MTLEventType.CUSTOM].
     */
    val eventType: MTLEventType = MTLEventType.CUSTOM,
) : Parcelable
