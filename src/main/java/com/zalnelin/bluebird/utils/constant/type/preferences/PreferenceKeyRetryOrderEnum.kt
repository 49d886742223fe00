/*
 * Maps RETRY_ORDER and RETRY_ORDER_LIST to their snake_case strings through value.
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyRetryOrderEnum(val value: String) {

    RETRY_ORDER("retry_order"),

    RETRY_ORDER_LIST("retry_order_list");
}
