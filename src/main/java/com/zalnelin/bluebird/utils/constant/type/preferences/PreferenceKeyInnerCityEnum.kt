/*
 * Single constant CITY, whose value property holds the string "city".
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyInnerCityEnum(val value: String) {

    CITY("city");
}
