/*
 * Maps server response code strings to constants, each paired with a string resource for a default
 * message. Every entry shown points at general_connection_message, so picking a different constant
 * does not by itself change the text shown. Codes come in an API- or PAYMENT- prefixed form, and
 * each code is unique across the entries.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.StringRes
import com.zalnelin.bluebird.R

enum class ResponseCodeEnum(val code: String, @StringRes val defaultMessage: Int) {

    UNAUTHORIZED(
            code = "API-0002",
        defaultMessage = R.string.general_connection_message
    ),
    EMAIL_HAS_BEEN_REGISTERED(
        code = "API-0011",
        defaultMessage = R.string.general_connection_message
    ),
    PHONE_NUMBER_HAS_BEEN_REGISTERED(
        code = "API-0012",
        defaultMessage = R.string.general_connection_message
    ),
    SOFT_BAN_LOGIN(
        code = "API-0112",
        defaultMessage = R.string.general_connection_message
    ),
    INSUFFICIENT_BALANCE(
        code = "PAYMENT-2014",
        defaultMessage = R.string.general_connection_message
    ),
    WALLET_NUMBER_ALREADY_USED(
            code = "PAYMENT-2015",
        defaultMessage = R.string.general_connection_message
    ),
    LINKAJA_ALREADY_ADDED(
            code = "PAYMENT-2025",
        defaultMessage = R.string.general_connection_message
    ),
    /**
     * Declaration order does not follow code order: 2013 comes after 2025, so ordinals cannot be
     * used to sort by code.
     */
    LINKAJA_CONNECTION_PROBLEM(
        code = "PAYMENT-2013",
        defaultMessage = R.string.general_connection_message
    ),
    TRIP_VOUCHER_INVALID(
            code = "PAYMENT-2032",
        defaultMessage = R.string.general_connection_message
    ),
    TRIP_VOUCHER_EXPIRED(
            code = "PAYMENT-2039",
        defaultMessage = R.string.general_connection_message
    ),
    /**
     * Its code "unknown" does not follow the prefixed numeric format of the other entries.
     */
    UNKNOWN(
            code = "unknown",
        defaultMessage = R.string.general_connection_message
    );
}
