/*
 * Holds two forgot-password analytics event names, both starting with an uppercase letter.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ForgotPasswordEvent(val eventName: String) {

    FORGOT_PASSWORD_NEW_PASSWORD_LANDING_GA("Forgot_password_new_password_landing"),
    FORGOT_PASSWORD_CLICK_CONFIRM_GA("Forgot_password_click_confirm")

}
