/*
 * Names the promo order page analytics events, each in a spaced CT form and a snake_case GA form,
 * plus an SM entry for page open.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PromoListEvent(val eventName: String) {
    PROMO_PAGE_OPEN_CT("Promo Order Page Open"),
    PROMO_DETAIL_PAGE_OPEN_CT("Open Promo Order Page Detail"),
    SUBSCRIPTION_DETAIL_ORDER_OPEN_CT("Open Subs Order Page Detail"),
    PROMO_ORDER_USE_CT("Click Use Promo Order Detail Page"),
    PROMO_PAGE_OPEN_GA("promo_order_page_open"),
    PROMO_DETAIL_PAGE_OPEN_GA("open_promo_order_page_detail"),
    SUBSCRIPTION_DETAIL_ORDER_OPEN_GA("open_subs_order_page_detail"),
    PROMO_ORDER_USE_GA("click_use_promo_order_detail_page"),
    /**
     * Carries the same string as PROMO_PAGE_OPEN_GA, so the constant rather than the string
     * distinguishes the two.
     */
    PROMO_PAGE_OPEN_SM("promo_order_page_open"),
}
