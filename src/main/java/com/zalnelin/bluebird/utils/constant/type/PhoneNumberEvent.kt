/*
 * Names the analytics events of the phone number input screen. INPUT_NUMBER_ADD_PHONE_NUMBER_GA
 * and INPUT_NUMBER_ADD_PHONE_NUMBER_SM carry the same string, so only the constant's suffix tells
 * them apart.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PhoneNumberEvent(val eventName: String) {
    INPUT_NUMBER_PHONE_SCREEN_GA("input_number_screen"),
    INPUT_NUMBER_CHANGE_COUNTRY_CODE_GA("input_number_change_country_code"),
    INPUT_NUMBER_ADD_PHONE_NUMBER_GA("input_number_add_phone_number"),
    INPUT_NUMBER_CLICK_NEED_HELP_GA("input_number_click_need_help"),
    INPUT_NUMBER_CLICK_CONTINUE_GA("input_number_click_continue"),
    INPUT_NUMBER_ADD_PHONE_NUMBER_SM("input_number_add_phone_number")
}
