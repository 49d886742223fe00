/*
 * Names the registration flow's event strings, one constant per event name. The suffix on a
 * constant varies, but the string is what identifies the event. Some strings appear under more
 * than one constant.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class RegisterEvent(val eventName: String) {
  REGISTER_SUCCESS_AF("af_complete_registration"),
  USE_REFERRAL_CT("Referral Code Apply"),
  USE_REFERRAL_GA("referral_code_apply"),
  REGISTER_FORM_SCREEN_GA("register_form_screen"),
  REGISTER_FORM_CLICK_BACK_GA("register_form_click_back"),
  REGISTER_FORM_CLICK_REGISTER_GA("register_form_click_register"),
  REGISTER_OTP_LIMIT_LANDING_GA("register_otp_limit_landing"),
  REGISTER_OTP_LIMIT_CLICK_UNDERSTAND_GA("register_otp_limit_click_understand"),
  REGISTER_OTP_LIMIT_CLICK_CLOSE_GA("register_otp_limit_click_close"),
  REGISTER_OTP_SMS_LANDING_GA("register_otp_sms_landing"),
  REGISTER_OTP_SMS_CLICK_UNDERSTAND_GA("register_otp_sms_click_understand"),
  REGISTER_OTP_SMS_CLICK_CLOSE_GA("register_otp_sms_click_close"),
  REGISTER_SUCCESS_GR("Registration Success"),
  /**
   * Holds the same string as REGISTER_FORM_SCREEN_GA, so looking up by eventName cannot tell the
   * two apart; choose the constant directly.
   */
  REGISTER_FORM_SCREEN_SM("register_form_screen"),
  /**
   * Uses the mixed-case "Tap", unlike REGISTER_FORM_CLICK_REGISTER_GA's all-lowercase
   * "register_form_click_register".
   */
  REGISTER_FORM_CLICK_REGISTER_SM("register_form_Tap_register")
}
