/*
 * Lists the one-off actions the trip purpose screen can emit: save a purpose string, or dismiss.
 */
package com.belnolin.my.rent.ui.trip_purpose.state

sealed class MRTTripPurposeSideEffect {
    data class SaveTripPurpose(val tripPurpose: String) : MRTTripPurposeSideEffect()
    data object Dismiss : MRTTripPurposeSideEffect()
}
