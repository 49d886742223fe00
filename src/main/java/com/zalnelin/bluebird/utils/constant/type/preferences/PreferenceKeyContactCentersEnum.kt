package com.zalnelin.bluebird.utils.constant.type.preferences

/**
 * Lookups must use value: CONTACT_CENTERS.name gives "CONTACT_CENTERS", not "contact_centers".
 */
enum class PreferenceKeyContactCentersEnum(val value: String) {

    CONTACT_CENTERS("contact_centers"),

    CALL_CENTER_CITY("call_center_city");
}
