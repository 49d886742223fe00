/*
 * Gives each tracked event kind its lowercase key in type; APPLY_PROMO_CODE maps to "apply_promo",
 * not its own name.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class AppsFlyerTypeEnum(val type: String) {
    REGISTER("register"),
    ORDER("order"),
    PROMO("promo"),
    PROMO_DETAIL("promo_detail"),
    DESTINATION("destination"),
    APPLY_PROMO_CODE("apply_promo"),
    APPLY_PROMO_WITH_DESTINATION("apply_promo_with_destination"),
    OPEN_APP("open_app")
}
