/*
 * RESET_PASSWORD maps to the snake_case string "reset_password", read through value.
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyResetPasswordEnum(val value: String) {

    RESET_PASSWORD("reset_password");
}
