/*
 * Maps each deep link kind to the type string it carries. The kinds cover registration, orders,
 * promos, subscriptions, direct ride and delivery entries, loyalty, and opening apps or web views.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.Keep

@Keep
enum class DeepLinkTypeEnum(val type: String) {
    REGISTER("register"),
    ORDER("order"),
    PROMO_DETAIL("promo_detail"),
    DESTINATION("destination"),
    APPLY_PROMO_CODE("apply_promo"),
    APPLY_PROMO_WITH_DESTINATION("apply_promo_with_destination"),
    ORDER_SUBSCRIPTION("order_subscription"),
    APPLY_SUBSCRIPTION("apply_subscription"),
    /**
     * Constant names do not always match their strings: SHUTTLE carries cititrans_order_page and
     * PROMO_V2 carries promo_navbar_page.
     */
    SHUTTLE("cititrans_order_page"),
    ORDER_ACTIVE_HISTORY("cititrans_active_order_page"),
    SUBSCRIPTION("subscription"),
    PURCHASE_SUBSCRIPTION("purchase_subscription"),
    SUBSCRIPTION_DETAIL("subscription_detail"),
    PROMO_V2("promo_navbar_page"),
    PROMO_FOR_YOU("promo_for_you"),
    DETAIL_PROMO_NAVBAR("detail_promo_page"),
    AUTO_APPLY_PROMO("auto_apply_promo"),
    RIDE_BB("direct_ride_bb"),
    RIDE_SB("direct_ride_sb"),
    RIDE_PROMO("direct_ride_promo"),
    RIDE_GB_ATF("direct_ride_gb_atf"),
    RIDE_GB_NOW_1("direct_ride_gb_now_1"),
    RIDE_GB_NOW_2("direct_ride_gb_now_2"),
    DELIVERY_BK("direct_delivery_bk"),
    DELIVERY_PROMO("direct_delivery_promo"),
    EZRIDE_PROMO("direct_ezride_promo"),
    RENT_PROMO("direct_rent_promo"),
    LOYALTY("loyalty"),
    LOYALTY_PAGE("loyalty_page"),
    LOYALTY_WEB("loyalty_web"),
    END_YEAR_PASSPORT("end_year_campaign"),
    OPEN_APP("open_app"),
    OPEN_WEB_VIEW("open_web_view"),
    /**
     * Separate from OPEN_WEB_VIEW: this one carries open_to_webview, the other open_web_view.
     */
    OPEN_CUSTOM_WEBVIEW("open_to_webview"),
    EDIT_PROFILE("edit_profile_page")
}
