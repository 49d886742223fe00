package com.zalnelin.bluebird.utils.constant.type.preferences

/**
 * Holds one string, "global_settings", reached only through getValue.
 */
enum class PreferenceKeyGlobalSettingsEnum(private val value: String) {

    GLOBAL_SETTINGS("global_settings");

    fun getValue(): String = value
}
