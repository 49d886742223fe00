package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyTokenEnum(private val value: String) {

    /**
     * TOKEN maps to "user_token", not "token".
     */
    TOKEN("user_token");

    fun getValue(): String = value
}
