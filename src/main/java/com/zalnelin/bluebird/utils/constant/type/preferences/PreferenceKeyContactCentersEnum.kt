package com.zalnelin.bluebird.utils.constant.type.preferences

/**
 * Lookups must use getValue: CONTACT_CENTERS.name gives "CONTACT_CENTERS", not "contact_centers".
 */
enum class PreferenceKeyContactCentersEnum(private val value: String) {

    CONTACT_CENTERS("contact_centers"),

    CALL_CENTER_CITY("call_center_city");

    fun getValue(): String = value
}
