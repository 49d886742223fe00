package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeySafeEntranceEnum(private val value: String) {

    /**
     * Holds one string, "is_safe_entrance", reached only through getValue.
     */
    IS_SAFE_ENTRANCE("is_safe_entrance");

    fun getValue(): String = value
}
