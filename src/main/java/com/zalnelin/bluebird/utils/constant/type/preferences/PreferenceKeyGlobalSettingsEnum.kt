package com.zalnelin.bluebird.utils.constant.type.preferences

/**
 * Holds one string, "global_settings", read through value.
 */
enum class PreferenceKeyGlobalSettingsEnum(val value: String) {

    GLOBAL_SETTINGS("global_settings");
}
