/*
 * Names the promo detail page analytics events. PROMO_WITHOUT_CODE_CT has no GA counterpart, and
 * PROMO_DETAIL_ADS_ON_GA has no CT counterpart.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PromoDetailEvent(val eventName: String) {
    PROMO_WITHOUT_CODE_CT("Open Detail Promo without Promo Code"),
    PROMO_WITH_CODE_CT("Promo Detail Page Open"),
    PROMO_DETAIL_USE_CT("Click Use Promo Detail Page"),
    PROMO_WITH_CODE_GA("promo_detail_page_open"),
    PROMO_DETAIL_USE_GA("click_use_promo_detail_page"),
    PROMO_DETAIL_ADS_ON_GA("launch_promo_details")
}
