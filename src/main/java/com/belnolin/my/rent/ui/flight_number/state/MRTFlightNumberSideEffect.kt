/*
 * Holds the one-shot events for the flight number sheet: close it, or save a given number.
 */
package com.belnolin.my.rent.ui.flight_number.state

internal sealed class MRTFlightNumberSideEffect {
    data object Dismiss : MRTFlightNumberSideEffect()
    data class SaveFlightNumber(val flightNumber: String) : MRTFlightNumberSideEffect()
}
