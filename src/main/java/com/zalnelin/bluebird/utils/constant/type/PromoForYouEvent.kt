/*
 * Names the "Promo For You" page analytics events, and only the page-open event has a GA spelling.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PromoForYouEvent(val eventName: String) {
    PROMO_PAGE_OPEN_CT("Open Promo For You Page"),
    PROMO_CLICKED_CT("Click Detail Promo For You without Promo Code"),
    PROMO_PAGE_OPEN_GA("open_promo_for_you_page"),
}
