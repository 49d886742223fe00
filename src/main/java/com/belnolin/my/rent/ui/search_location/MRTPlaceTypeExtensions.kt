/*
 * Maps a place type to the icon, plain title text and string resources used by the location search
 * and set-on-map screens. PICKUP and DROP_OFF each get their own value, and every other type falls
 * back to a generic one.
 */
package com.belnolin.my.rent.ui.search_location

import com.belnolin.my.rent.R
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType

/**
 * Types other than PICKUP and DROP_OFF reuse the pickup icon.
 */
fun MPLPlaceType.toIconRes(): Int = when (this) {
    MPLPlaceType.PICKUP -> R.drawable.ic_pickup_location
    MPLPlaceType.DROP_OFF -> R.drawable.ic_drop_off_location
    else -> R.drawable.ic_pickup_location
}

/**
 * Returns literal text, while the map-screen helpers below return string resource ids.
 */
fun MPLPlaceType.toScreenTitle(): String = when (this) {
    MPLPlaceType.PICKUP -> "Choose pick-up"
    MPLPlaceType.DROP_OFF -> "Choose drop-off"
    else -> "Choose location"
}

fun MPLPlaceType.toMapScreenTitle(): Int = when (this) {
    MPLPlaceType.PICKUP -> R.string.rent_set_on_map_title_pickup
    MPLPlaceType.DROP_OFF -> R.string.rent_set_on_map_title_dropoff
    else -> R.string.rent_set_on_map_set_location
}

fun MPLPlaceType.toMapScreenButton(): Int = when (this) {
    MPLPlaceType.PICKUP -> R.string.rent_set_on_map_button_confirmation_pickup
    MPLPlaceType.DROP_OFF -> R.string.rent_set_on_map_button_confirmation_dropoff
    else -> R.string.rent_set_on_map_button_confirmation_select
}
