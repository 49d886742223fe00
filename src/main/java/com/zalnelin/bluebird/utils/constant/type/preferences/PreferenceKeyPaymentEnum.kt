package com.zalnelin.bluebird.utils.constant.type.preferences

/**
 * value is the snake_case string; name and toString give the upper-case constant.
 */
enum class PreferenceKeyPaymentEnum(val value: String) {

    LIST_OF_PAYMENT_METHOD("list_of_payment_method"),

    SELECTED_PAYMENT("selected_payment"),

    CORPORATE_PAYMENT("corporate_payment");
}
