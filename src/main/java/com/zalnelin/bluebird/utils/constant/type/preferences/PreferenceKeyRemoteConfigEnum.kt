package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyRemoteConfigEnum(private val value: String) {

    /**
     * AB_TESTING maps to "ab_testing"; the value stays private behind getValue.
     */
    AB_TESTING("ab_testing");

    fun getValue(): String = value
}
