/*
 * Names login-flow analytics events and the string read for each through eventName. They cover the
 * password screen, wrong-password and no-attempt alerts, the blacklisted-number and call-center
 * screens, and login success. Entries are grouped by name suffix, and some strings repeat across
 * groups, so a string lookup can match more than one constant.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class LoginEvent(val eventName: String) {
    LOGIN_SUCCESS_AF("af_login"),
    INPUT_PASSWORD_SCREEN_GA("input_password_screen"),
    INPUT_PASSWORD_CLICK_BACK_GA("input_password_click_back"),
    INPUT_PASSWORD_CLICK_FORGOT_PASSWORD_GA("input_password_click_forgot_password"),
    LOGIN_CLICK_LOGIN_GA("login_click_login"),
    INPUT_PASSWORD_WRONG_PASS_ALERT_GA("input_password_wrong_pass_alert"),
    INPUT_PASSWORD_NO_ATTEMPT_ALERT_GA("input_password_no_attempt_alert"),
    LOGIN_BLACKLIST_NUMBER_LANDING_GA("login_blacklist_number_landing"),
    LOGIN_BLACKLIST_NUMBER_CLICK_BACK_GA("login_blacklist_number_click_back"),
    LOGIN_BLACKLIST_NUMBER_CLICK_CALL_CS_GA("login_blacklist_number_click_call_cs"),
    LOGIN_BLACKLIST_NUMBER_CLICK_CLOSE_GA("login_blacklist_number_click_close"),
    LOGIN_CALL_CENTER_LANDING_GA("login_call_center_landing"),
    LOGIN_CALL_CENTER_CLICK_CS_GA("login_call_center_click_cs"),
    LOGIN_CALL_CENTER_CLICK_WA_GA("login_call_center_click_wa"),
    LOGIN_CALL_CENTER_CLICK_CLOSE_GA("login_call_center_click_close")
    ,LOGIN_SUCCESS_GR("Login Success")
    ,LOGIN_CLICK_LOGIN_SM("login_click_login"),
    /**
     * Differs from INPUT_PASSWORD_SCREEN_GA only by its capital I; LOGIN_CLICK_LOGIN_SM above
     * repeats LOGIN_CLICK_LOGIN_GA's string exactly.
     */
    INPUT_PASSWORD_SCREEN_SM("Input_password_screen"),
    USER_LOGIN_SM("User_login")
}
