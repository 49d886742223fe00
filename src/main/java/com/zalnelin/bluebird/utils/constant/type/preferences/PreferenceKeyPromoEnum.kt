package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyPromoEnum(private val value: String) {

    /**
     * Holds one string, "promotion_code", reached only through getValue.
     */
    PROMOTION_CODE("promotion_code");

    fun getValue(): String = value
}
