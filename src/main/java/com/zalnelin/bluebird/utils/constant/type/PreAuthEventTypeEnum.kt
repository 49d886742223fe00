/*
 * Holds the type string for pre-authorization events, and credit card is the only entry.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PreAuthEventTypeEnum(val type: String) {
    CREDIT_CARD("preauth-cc")
}
