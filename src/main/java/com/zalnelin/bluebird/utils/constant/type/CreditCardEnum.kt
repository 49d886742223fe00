/*
 * Maps four card brands to lowercase key strings, plus an UNSUPPORTED entry.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class CreditCardEnum(val value: String) {
    UNSUPPORTED(""),
    AMEX("amex"),
    MASTER_CARD("mastercard"),
    VISA("visa"),
    JCB("jcb")
}
