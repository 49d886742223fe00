/*
 * Pairs each promo validation outcome with its capitalized status text.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class StatusPromoValidationEnum(val status: String) {
    SUCCESS("Success"),
    FAILED("Failed")
}
