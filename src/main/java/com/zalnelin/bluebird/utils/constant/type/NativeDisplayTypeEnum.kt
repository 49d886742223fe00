/*
 * Pairs native display placements with their human-readable label strings.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class NativeDisplayTypeEnum(val value: String) {
    ADS_ON("Ads On"),
    RECOMMENDATION("Recommendation"),
    PROMO("Promo"),
    MY_PROMO("My Promo"),
    TOP_BANNER("Top Banner")
}
