package com.belnolin.my.foundation.utils.location

import android.location.Location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate

/**
 * Observable state of the device location at the Compose composition level.
 *
 * @property location The current device [Location], or null if unavailable.
 * @property isLoading True while the location request is in progress.
 * @property error The exception from a failed location request, if any.
 */
data class LocationState(
    val location: Location? = null,
    val isLoading: Boolean = true,
    val error: Throwable? = null
) {
    /**
     * Converts the stored [Location] to an [MPLCoordinate], or null if absent.
     */
    fun toMPLCoordinate(): MPLCoordinate? =
        location?.let { MPLCoordinate(it.latitude, it.longitude) }
}
