/*
 * Assigns fixed integer type codes to promo tabs, with EMPTY as zero.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PromoV2TabTypeEnum(val type: Int) {
    EMPTY(0),
    PROMO_FOR_YOU(1),
    PROMO(2)
}
