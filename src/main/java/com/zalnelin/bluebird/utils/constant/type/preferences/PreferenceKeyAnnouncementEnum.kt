package com.zalnelin.bluebird.utils.constant.type.preferences

/**
 * Callers read these strings through value.
 */
enum class PreferenceKeyAnnouncementEnum(val value: String) {

    GEO_ANNOUNCEMENT("geo_announcement"),

    GLOBAL_ANNOUNCEMENT("global_announcement");
}
