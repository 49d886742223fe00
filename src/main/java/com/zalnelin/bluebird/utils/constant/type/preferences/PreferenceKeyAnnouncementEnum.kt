package com.zalnelin.bluebird.utils.constant.type.preferences

/**
 * The value is private, so callers read these strings only through getValue.
 */
enum class PreferenceKeyAnnouncementEnum(private val value: String) {

    GEO_ANNOUNCEMENT("geo_announcement"),

    GLOBAL_ANNOUNCEMENT("global_announcement");

    fun getValue(): String = value
}
