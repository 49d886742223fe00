/*
 * TOKEN's value is "user_token", not "token"; read it through value.
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyTokenEnum(val value: String) {

    TOKEN("user_token");
}
