/*
 * Maps the fixed-price and metered fare types to their display strings.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class FareTypeEnum(val value: String) {
    FIXED_PRICE("Fixed Price"),
    METERED("Metered")
}
