/*
 * Enumerates analytics event names: each constant holds the exact string to send in eventName, and
 * the enum declares no lookup from a string back to a constant. CT-suffixed strings are words
 * separated by spaces, while AF-, GA- and SM-suffixed strings are joined with underscores. Several
 * constants in different groups share one string. So eventName alone does not tell which constant
 * produced it, and a new entry must be checked against both the string and the suffix it will sit
 * beside.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OrderEvent(val eventName: String) {
    /**
     * The only AF-suffixed event; its string ride_booking_requested differs from the CT and GA
     * order-created events further down.
     */
    CREATE_ORDER_RIDE_BOOKING_AF("ride_booking_requested"),

    // CleverTap
    BUTTON_ORDER_CANCEL_CLICKED_CT("Button Cancel Clicked"),
    /**
     * Sits among the CT entries but has no suffix, and its string Cancel_order_click uses an
     * underscore instead of spaces; BUTTON_CANCEL_ORDER_CLICKED_GA further down sends
     * cancel_order_cta_click instead.
     */
    BUTTON_CANCEL_ORDER_CLICKED("Cancel_order_click"),
    ORDER_CREATED_CT("Order Created"),
    ORDER_PAGE_OPEN_CT("Order Page Open"),
    ORDER_CONFIRMATION_SCREEN_CT("Order Confirmation Screen"),
    SERVICE_SELECT_CT("Service Select"),
    PAYMENT_SELECT_CT("Payment Select"),
    PROMO_CODE_APPLY_CT("Promo Code Apply"),
    PROMO_GB_NOW_APPLY_CT("Promo GB Now Code Apply"),
    PROMO_GB_NOW_APPLY_CONFIRMATION_CT("Promo GB Now Code Apply Open Confirmation Summary Order"),
    PROMO_GB_ATF_APPLY_CT("Promo GB ATF Code Apply Confirmation order"),
    PROMO_GB_ATF_APPLY_CONFIRMATION_CT("Promo GB ATF Code Apply Confirmation Summary Order"),
    SUBSCRIPTION_APPLY_CT("Subscription Code Apply"),
    SUBSCRIPTION_BANNER_DELIVERY_CT("Subscription Banner Delivery Click"),
    SUBSCRIPTION_DELIVERY_ORDER_CT("Subscription Order Delivery Click"),
    ON_TRIP_CT("On Trip"),
    GET_DRIVER_CT("Get Driver"),
    /**
     * Its string Rent Order Complete is not the same key as RENT_COMPLETE_LANDING_GA's
     * rent_order_complete, although both names end in COMPLETE_LANDING.
     */
    RENT_COMPLETE_LANDING_CT("Rent Order Complete"),

    // FIREBASE
    CREATE_ORDER_PAGE_GA("createorder_open"),
    CREATE_ORDER_DIRECT_ANOTHER_PAGE_GA("createorder_close"),
    CREATE_ORDER_CANCEL_GA("createorder_click_cancel"),
    ORDER_CREATED_GA("order_created"),
    /**
     * The three estimation strings differ only in the prefix before estimasi_argo: bluebird_van_,
     * bluebird_ or silverbird_van_.
     */
    BLUEBIRD_VAN_ESTIMATION_GA("bluebird_van_estimasi_argo"),
    BLUEBIRD_ESTIMATION_GA("bluebird_estimasi_argo"),
    SILVERBIRD_VAN_ESTIMATION_GA("silverbird_van_estimasi_argo"),

    FINDING_DRIVER_PAGE_GA("findingdriver_open"),
    FINDING_DRIVER_DIRECT_ANOTHER_PAGE_GA("findingdriver_close"),
    FINDING_DRIVER_CANCEL_GA("findingdriver_click_cancel"),

    // CREATE
    RIDE_ORDER_CREATED_LANDING_GA("ride_order_created_landing"),
    DRIVER_ASSIGNED_SCREEN_GA("driver_assigned_screen"),
    DRIVER_OTW_SCREEN_GA("driver_otw_screen"),
    RIDE_ON_TRIP_LANDING_GA("ride_on_trip_landing"),
    OTW_TO_DESTINATION_GA("otw_to_destination"),
    GET_DRIVER_GA("get_driver"),
    ENROUTE_LANDING_GA("order_enroute_landing"),
    ENROUTE_CALL_CLICKED_GA("order_enroute_call_click"),
    ENROUTE_CHAT_CLICKED_GA("order_enroute_chat_click"),
    /**
     * Sends on_trip_landing, a different string from RIDE_ON_TRIP_LANDING_GA's
     * ride_on_trip_landing.
     */
    ONTRIP_SCREEN_GA("on_trip_landing"),
    VIEW_ON_TRIP_GA("view_on_trip"),
    SHARED_CLICK_SCREEN_GA("on_trip_share_click"),
    RIDE_ORDER_COMPLETED_LANDING_GA("ride_order_completed_landing"),
    RIDE_EXIT_COMPLETED_GA("ride_exit_completed"),
    RIDE_SAVE_RATE_GA("ride_save_rate"),
    RIDE_SELECT_TIP_GA("ride_select_tip"),
    COMPLETE_ORDER_GA("complete_order"),

    // CONFIRM
    RIDE_ORDER_CREATED_GA("ride_confirmation_screen"),
    LAUNCH_ORDER_SCREEN_GA("open_order_page"),
    SUBSCRIPTION_BANNER_DELIVERY_GA("click_subs_banner_delivery"),
    DELIVERY_ORDER_WITH_SUBS_GA("click_order_subs_delivery"),
    ON_TRIP_GA("on_trip"),
    /**
     * Every RIDE_SCHEDULE constant sends a string beginning ride_reschedule, even though the
     * constant names say SCHEDULE.
     */
    RIDE_SCHEDULE_GA("ride_reschedule"),
    RIDE_SCHEDULE_TNC_GA("ride_reschedule_tnc"),
    RIDE_SCHEDULE_TIME_GA("ride_reschedule_time"),
    RIDE_SCHEDULE_CONFIRMATION_GA("ride_reschedule_confirmation"),
    RIDE_SCHEDULE_SUCCESS_GA("ride_reschedule_success"),
    PROMO_CODE_APPLY_GA("promo_code_apply"),
    SUBSCRIPTION_APPLY_GA("subscription_code_apply"),
    RIDE_VIEW_FREE_UPGRADE_BANNER_GA("ride_view_free_upgrade_banner"),
    RIDE_CLICK_CROSS_ALLOCATE_PUSH_NOTIF_GA("ride_click_cross_allocate_push_notif"),
    RIDE_CLICK_FREE_UPGRADE_PUSH_NOTIF_GA("ride_click_free_upgrade_push_notif"),
    RIDE_E2C_ALERT_GA("ride_e2c_alert"),
    RIDE_E2C_SUCCESS_GA("ride_e2c_success"),


    //NEW FINDING DRIVER
    PUSH_NOTIFICATION_SENT_GA("push_notification_sent"),
    PUSH_NOTIFICATION_OPEN_GA("push_notification_open"),
    FINDING_DRIVER_SHOW_TITLE_CHANGE_GA("finding_driver_show_title_change"),
    FINDING_DRIVER_SHOW_TIMEOUT_GA("finding_driver_show_timeout"),
    FINDING_DRIVER_CLICK_CLOSE_TIMEOUT_GA("finding_driver_click_close_timeout"),
    FINDING_DRIVER_SHOW_NO_DRIVER_GA("finding_driver_show_no_driver"),
    FINDING_DRIVER_CLICK_NO_DRIVER_GA("finding_driver_click_no_driver"),
    FINDING_DRIVER_CLICK_NOTIF_NO_DRIVER_GA("finding_driver_click_notif_no_driver"),
    SCHEDULE_SHOW_FINDING_DRIVER_GA("schedule_show_finding_driver"),

    FINDING_DRIVER_SCREEN_GA("finding_driver_screen"),
    /**
     * Has no suffix, unlike the GA entries around it.
     */
    RIDE_ADVANCE_SCHEDULE_LANDING("ride_advance_schedule_landing"),
    RENT_GET_DRIVER_LANDING_GA("rent_get_driver_landing"),
    RENT_DRIVER_ARRIVED_LANDING_GA("rent_driver_arrived_landing"),
    RENT_ON_TRIP_LANDING_GA("rent_on_trip_landing"),
    RENT_ORDER_DETAIL_LANDING_GA("rent_order_detail_landing"),
    RENT_ORDER_COMPLETED_LANDING_GA("rent_order_completed_landing"),
    RENT_HISTORY_DETAIL_LANDING_GA("rent_history_detail_landing"),
    RENT_COMPLETE_LANDING_GA("rent_order_complete"),
    BUTTON_CANCEL_ORDER_CLICKED_GA("cancel_order_cta_click"),

    HOME_CLICK_CALL_GA("home_click_call"),
    /**
     * click_CS_call and end_trip_call_na_CS_call keep an uppercase CS inside otherwise lowercase
     * strings.
     */
    CLICK_CS_CALL_GA("click_CS_call"),
    CLICK_INTERNET_CALL_GA("click_internet_call"),
    CLICK_INTERNET_CALL_OPTION_GA("click_internet_call_option"),
    CLICK_CELLULAR_CALL_GA("click_cellular_call"),
    NAVIGATION_ACTIVE_CLICK_CALL_GA("navigation_active_click_call"),

    RIDE_CALL_CLICK_GA("ride_call_click"),
    RIDE_ORDER_COMPLETED_CALL_GA("ride_order_completed_call"),
    END_TRIP_CALL_NA_GA("end_trip_call_na"),
    /**
     * The SM group starts here and runs through ORDERS_SCHEDULED_SELECT_SM, after which GA entries
     * resume.
     */
    RIDE_ORDER_CREATED_LANDING_SM("ride_order_created_landing"),
    RIDE_ON_TRIP_LANDING_SM("ride_on_trip_landing"),
    RIDE_ORDER_COMPLETED_LANDING_SM("ride_order_completed_landing"),
    RENT_ON_TRIP_LANDING_SM("rent_on_trip_landing"),
    RENT_HISTORY_DETAIL_LANDING_SM("rent_history_detail_landing"),

    HOME_TAP_ORDERS_SM("home_tap_orders"),
    ORDERS_HISTORY_SCREEN_SM("orders_history_screen"),
    ORDERS_HISTORY_SELECT_SM("orders_history_select"),
    ORDERS_HISTORY_SELECT_CANCELLED_SM("orders_history_select_cancelled"),
    ORDERS_DETAIL_LANDING_SM("orders_detail_landing"),
    ORDERS_DETAIL_CANCELLED_LANDING_SM("orders_detail_cancelled_landing"),
    ORDERS_ACTIVE_LANDING_SM("orders_active_landing"),
    ORDERS_ACTIVE_SELECT_SM("orders_active_select"),
    ORDERS_SCHEDULED_LANDING_SM("orders_scheduled_landing"),
    ORDERS_SCHEDULED_SELECT_SM("orders_scheduled_select"),
    END_TRIP_CALL_NA_CANCEL_GA("end_trip_call_na_cancel"),
    END_TRIP_CALL_NA_CS_CALL_GA("end_trip_call_na_CS_call"),
    HISTORY_DETAIL_CALL_GA("history_detail_call"),
    /**
     * Last constant, with no trailing comma or semicolon, so a new entry below needs a comma here
     * and any added member needs a semicolon.
     */
    INTERNET_CALL_FAILED_GA("internet_call_failed")
}
