/*
 * Pairs each city shuttle service filter with a string key and a picker label resource. The list
 * includes an all-services entry and an UNKNOWN entry.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.StringRes
import com.zalnelin.bluebird.R

enum class CityShuttleServiceEnum(
    val id: String,
    @StringRes val displayName: Int
) {

    ALL("all_service", R.string.city_shuttle_service_picker_all),
    EXECUTIVE("executive", R.string.city_shuttle_service_picker_executive),
    REGULAR("regular", R.string.city_shuttle_service_picker_regular),
    AIRPORT_SHUTTLE("airport_shuttle", R.string.city_shuttle_service_picker_airport),
    BUS_LINE("busline", R.string.city_shuttle_service_picker_busline),
    UNKNOWN("UNKNOWN", R.string.city_shuttle_service_picker_unknown);


    /**
     * Empty companion, present so that extension functions can be declared on it.
     */
    companion object

}
