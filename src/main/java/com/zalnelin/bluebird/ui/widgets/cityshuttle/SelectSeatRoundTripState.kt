/*
 * Marks which leg of a round trip seat selection is for.
 */
package com.zalnelin.bluebird.ui.widgets.cityshuttle

enum class SelectSeatRoundTripState {
    DEPARTURE,
    RETURN
}
