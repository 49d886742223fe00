/*
 * Maps four constants to strings: LAST_POSITION's is lower case, the other three repeat their
 * constant names.
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyLocationEnum(val value: String) {

    LAST_POSITION("last_position"),

    LAST_TAXI_POSITION_ORDER("LAST_TAXI_POSITION_ORDER"),

    SAVED_LOCATION_LIST("SAVED_LOCATION_LIST"),

    ODRD_TRIP_SESSION("ODRD_TRIP_SESSION");
}
