/*
 * Enumerates incoming notification and deep-link types by their wire string, and resolves a raw
 * string back to a constant through search. Constants are grouped by source: ride order status,
 * goldenbird orders, promo, chat, balance, language, AppsFlyer links, loyalty, referral,
 * subscription and ride offers. Any string that matches no type resolves to UNKNOWN.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class NotificationTypeEnum(val type: String) {
    ORDER_CREATED("order_created"),
    TAXI_DISPATCHED("taxi_dispatched"),
    TAXI_APPROACHING("taxi_approaching"),
    PASSENGER_PICK_UP("passenger_pick_up"),
    TRIP_ENDED("trip_ended"),
    TRIP_ENDED_NOT_RATED("trip_ended_not_rated"),
    CHARGE_FAILED("charge_failed"),
    ORDER_CANCELLED("order_cancelled"),
    /**
     * The wire string "time_out" differs from the constant name, so only "time_out" resolves here.
     */
    ORDER_TIMEOUT("time_out"),

    GB_CREATION_SUCCESS("goldenbird_creation_success"),
    GB_CREATION_FAILED("goldenbird_creation_failed"),
    GB_DRIVER_ASSIGNED("goldenbird_driver_assigned"),
    GB_DRIVER_ONTHEWAY("goldenbird_driver_ontheway"),
    GB_DRIVER_STANDBY("goldenbird_driver_standby"),
    GB_DRIVER_ONTRIP("goldenbird_driver_ontrip"),
    GB_ORDER_CANCELLED("goldenbird_order_cancelled"),
    GB_ORDER_MODIFIED("goldenbird_order_modified"),
    GB_ORDER_FINISH("goldenbird_order_finished"),
    GB_EXTRA_SUCCESS("goldenbird_extra_success"),
    GB_EXTRA_FAILED("goldenbird_extra_failed"),
    GB_RATING_REMINDER("goldenbird_rating_reminder"),

    PROMO("promo"),

    CHAT_BEBI("chat_bebi"),
    CHAT_CHAT_TO_DRIVER("chat_to_driver"),

    INSUFFICIENT_BALANCE("insufficient_balance"),
    INSUFFICIENT_BALANCE_STOP_ARGO("insufficient_balance_stop_argo"),
    TRIP_COMPLETE_FOR_EPAY_TO_CASH("trip_complete_for_epay_to_cash"),

    CHANGE_LANGUAGE("change_language"),

    /**
     * Fallback returned by search for any unmatched string; its own "unknown" string also resolves
     * to it directly.
     */
    UNKNOWN("unknown"),

    APPSFLYER_ORDER("appsflyer_order"),
    APPSFLYER_PROMO("appsflyer_promo"),
    APPSFLYER_PROMO_DETAIL("appsflyer_promo_detail"),
    APPSFLYER_REGISTER("appsflyer_register"),
    APPSFLYER_DESTINATION("appsflyer_destination"),

    APPSFLYER_APPLY_PROMO_CODE("appsflyer_apply_promo_code"),
    APPSFLYER_APPLY_PROMO_WITH_DESTINATION("appsflyer_apply_promo_with_destination"),
    APPSFLYER_OPEN_APP("appsflyer_open_app"),

    LOYALTY_NOTIFICATION("loyalty_notification"),
    LOYALTY_EVENT_TYPE("loyalty_event_name"),
    LOYALTY_PATH_DIRECTION("loyalty_endpoint"),

    REFERRAL("referral"),

    SUBSCRIPTION("subscription"),

    CITI_TRANS("cititrans"),
    CARPOOL("open_carpool_web"),

    CANCEL_AFTER_TIME_OUT("cancel_after_time_out"),

    RIDE_CROSS_ALLOCATE("ride_click_cross_allocate_push_notif"),
    RIDE_FREE_UPGRADE("ride_click_free_upgrade_push_notif");


    companion object {

        /**
         * Scans the constants in declaration order and returns the first whose type equals param
         * ignoring case, so "TAXI_DISPATCHED" returns TAXI_DISPATCHED. It matches on type, not the
         * enum name: "order_timeout" returns UNKNOWN. A null param matches nothing and also yields
         * UNKNOWN.
         */
        fun search(param: String?): NotificationTypeEnum {
            for (currentValue in values()) {
                if (currentValue.type.equals(param, ignoreCase = true)) {
                    return currentValue
                }
            }
            return UNKNOWN
        }

    }
}
