/*
 * Names each home-screen analytics event and the string read for it through eventName. Entries are
 * grouped by name suffix: the first group uses phrases with spaces, the rest mostly lower
 * snake_case. Some strings repeat across groups, so looking a constant up by its string can match
 * more than one.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class HomeEvent(val eventName: String) {
    HOME_SCREEN_CT("Launch Home Screen"),
    FETCHING_LOCATION_CT("Open App Location"),
    TRIGGER_GAMIFICATION_CT("Open Game Homepage"),
    GAMIFICATION_CLICKED_CT("Game Button Click"),
    GET_BANNER_CROSS_SELL_CT("Get banner bottom sheet"),

    BANNER_RECOMMENDATION_CT("Recommendation Banner Triggered"),
    HOME_SCREEN_GA("app_launched"),
    HOME_CLICK_FAVORITE_LOCATION("home_click_favorite_location"),
    /**
     * These three payment prompt strings begin with a capital H, unlike the neighbouring
     * snake_case names, and keep that case as written.
     */
    HOME_ADD_PAYMENT_LANDING_GA("Home_add_payment_landing"),
    HOME_ADD_PAYMENT_CLICK_LATER_GA("Home_add_payment_click_later"),
    HOME_ADD_PAYMENT_CLICK_ADD_GA("Home_add_payment_click_add"),
    HOME_TOP_BANNER_CLICK_GA("home_tap_carousel_action"),
    HOME_RECOMMENDATION_CLICK_GA("home_recommendation"),
    HOME_RECOMMENDATION_CLICK2_GA("home_recommendation_select"),
    /**
     * From here through OS_BLOCK_ORDER_CLICK_COMPLETE_PAYMENT_GA the names cover
     * outstanding-payment views and clicks on the home, choose payment, payment detail and ride
     * confirmation screens.
     */
    HOME_VIEW_DEFAULT_PAYMENT_OUTSTANDING_GA("home_view_default_payment_outstanding"),
    HOME_VIEW_OUTSTANDING_STATIC_GA("view_outstanding_static"),
    HOME_CLICK_PAY_OUTSTANDING_GA("click_pay_outstanding"),
    CHOOSE_PAYMENT_VIEW_OUTSTANDING_GA("choose_payment_view_outstanding"),
    CHOOSE_PAYMENT_CLICK_COMPLETE_OS_GA("choose_payment_click_complete_os"),
    PAYMENT_DETAIL_VIEW_OUTSTANDING_GA("payment_detail_view_outstanding"),
    PAYMENT_DETAIL_CLICK_COMPLETE_OS_GA("payment_detail_click_complete_os"),
    RIDE_CONFIRMATION_OUTSTANDING_ALERT_GA("ride_confirmation_outstanding_alert"),
    RIDE_CONFIRMATION_OS_BLOCK_ORDER_GA("ride_confirmation_os_block_order"),
    OS_BLOCK_ORDER_CLICK_COMPLETE_PAYMENT_GA("os_block_order_click_complete_payment")
    ,
    MAIN_HOME_SCREEN_SM("main_home_screen"),
    HOME_PAYMENT_METHOD_SM("home_payment_method"),
    HOME_EZPAY_SM("home_ezpay"),
    /**
     * Same string as HOME_CLICK_FAVORITE_LOCATION, which has no suffix.
     */
    HOME_CLICK_FAVORITE_LOCATION_SM("home_click_favorite_location"),
    HOME_REORDER_RECENT_ORDER_SM("home_reorder_recent_order"),
    HOME_EXTEND_TIP_SELECT_SM("home_extend_tip_select"),
    /**
     * Same string as HOME_RECOMMENDATION_CLICK2_GA.
     */
    HOME_RECOMMENDATION_SELECT_SM("home_recommendation_select"),
    HOME_RIDE_SM("home_ride")

}
