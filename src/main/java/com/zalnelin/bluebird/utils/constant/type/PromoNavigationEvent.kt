/*
 * Names the promo list navigation analytics events. PROMO_FOR_YOU_WITHOUT_PROMO_CODE_CLICKED_CT
 * has the same string as PromoForYouEvent.PROMO_CLICKED_CT, and the GA and SM open events share
 * one string.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PromoNavigationEvent(val eventName: String) {
    PROMO_NEW_OPEN_CT("New Open Promo List"),

    PROMO_VOUCHER_WITHOUT_PROMO_CODE_CLICKED_CT("Click Detail Promo Voucher without Promo Code"),

    PROMO_FOR_YOU_WITHOUT_PROMO_CODE_CLICKED_CT("Click Detail Promo For You without Promo Code"),

    PROMO_NEW_OPEN_GA("new_open_promo_list"),
    PROMO_NEW_OPEN_SM("new_open_promo_list"),

}
