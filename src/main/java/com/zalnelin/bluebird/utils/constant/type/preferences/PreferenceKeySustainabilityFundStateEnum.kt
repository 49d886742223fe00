package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeySustainabilityFundStateEnum(private val value: String) {

    /**
     * The string "is_enabled" carries no sustainability-fund prefix.
     */
    IS_ENABLED("is_enabled");

    fun getValue(): String = value
}
