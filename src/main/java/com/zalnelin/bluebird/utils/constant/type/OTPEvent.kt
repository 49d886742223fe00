/*
 * Names the analytics events for the OTP input, OTP-by-email and email input screens. Suffixes
 * separate two event sets, and one string appears in both.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OTPEvent(val eventName: String) {
    INPUT_OTP_SCREEN_GA("input_otp_screen"),
    INPUT_OTP_CLICK_CHANGE_PHONE_NUMBER_GA("input_otp_click_change_phone_number"),
    INPUT_OTP_CLICK_RESEND_CODE_GA("input_otp_click_resend_code"),
    INPUT_OTP_CLICK_BACK_GA("input_otp_click_back"),

    INPUT_OTP_EMAIL_LANDING_GA("input_otp_email_landing"),
    INPUT_OTP_CLICK_INPUT_EMAIL_GA("input_otp_click_input_email"),
    INPUT_OTP_EMAIL_CLICK_CLOSE_GA("input_otp_email_click_close"),

    INPUT_EMAIL_LANDING_GA("input_email_landing"),
    INPUT_EMAIL_CLICK_NEXT_GA("input_email_click_next"),

    /**
     * Carries the same string as INPUT_OTP_SCREEN_GA, so only the constant, not eventName, tells
     * the two apart.
     */
    INPUT_OTP_SCREEN_SM("input_otp_screen")
}
