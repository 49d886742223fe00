/*
 * Lists API error cases, each holding its code string, plus an UNKNOWN case.
 */
package com.belnolin.my.sdk.foundation.data.common.models.constant.type

enum class ErrorCodeType(val errorCode: String) {
    ACCOUNT_ALREADY_SIGNUP("API-0011"),
    ACCOUNT_ALREADY_SIGNUP_2("API-0012"),
    EMAIL_ALREADY_USED("API-0124"),
    UNKNOWN("unknown");

    companion object
}
