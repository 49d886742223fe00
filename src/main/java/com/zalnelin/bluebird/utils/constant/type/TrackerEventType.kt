/*
 * Names tracked events, each constant holding its event string in value, grouped by prefix under
 * the section comments, with CT_ entries after the Clever Tap heading and GA_ entries after the GA
 * heading. Several constants share one string, so for such pairs only the constant, not value,
 * tells them apart. As with the parameter keys, name, toString() and valueOf() use the identifier,
 * so matching an incoming string means comparing it against value.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class TrackerEventType(val value: String) {

    /* Common Event Type */
    //Post Purchase - In App Event
    AF_REGISTRATION_SUBMITTED("af_registration_submitted"),
    /**
     * This and the AF_ entries after it, except AF_COMPLETED_OTP and AF_LAND_STARTER_SCREEN, hold
     * strings without af_, so the name prefix does not predict value.
     */
    AF_RENT_BOOKING_REQUESTED("rent_booking_requested"),
    AF_DELIVERY_BOOKING_REQUESTED("delivery_booking_requested"),
    AF_RATE_AFTER_RIDE_COMPLETED("rate_after_ride_completed"),
    AF_COMPLETED_OTP("af_completed_otp"),
    AF_FLEET_SELECT_SILVERBIRD_VAN("fleet_select_silverbird_van"),
    AF_FLEET_TAB_RIDE_OPEN("fleet_tab_ride_open"),
    AF_FLEET_TAB_RIDE_CLICK("fleet_tab_ride_click"),
    AF_FLEET_TAB_RENT("fleet_tab_rent"),
    AF_FLEET_TAB_DELIVERY("fleet_tab_delivery"),
    AF_LAND_STARTER_SCREEN("af_land_starter_screen"),


    //Post Purchase - In App Feature
    AF_FEATURE_ORDER_RIDE_OPEN("order_ride_open"),
    AF_FEATURE_ORDER_EASYRIDE_OPEN("order_easyride_open"),
    AF_FEATURE_ORDER_RENT_OPEN("order_rent_open"),

    //Clever Tap
    CT_REGISTRATION_SUBMIT("Registration Submit"),
    CT_ORDER_CANCELLED("Order Cancelled"),
    CT_ORDER_RATE_DRIVER("Order Rate Driver"),
    CT_ORDER_RATE_DRIVER_COMPLETED("Order Rate Driver Completed"),
    CT_DROP_OFF_SELECT("Drop Off Select"),
    /**
     * The string spells Pickup as one word while the drop-off string keeps Drop Off as two, so a
     * value cannot be built from the constant name.
     */
    CT_PICK_UP_SELECT("Pickup Select"),
    CT_PAYMENT_SAVE("Payment Save"),
    CT_LAUNCH_LOYALTY_PAGE_OPEN("Open Loyalty Page"),
    CT_PROMO_PAGE_OPEN("Promo Page Open"),
    CT_PAYMENT_OPTION_PAGE_OPEN("Payment Option Page Open"),
    CT_LIST_BOOKING_PAGE_OPEN("List Booking Page Open"),
    CT_FINDING_FLEET("Finding Fleet"),
    CT_ORDER_DETAIL_PAGE_OPEN("Order Detail Page Open"),
    /**
     * Holds Open Loyalty Page, the same string as CT_LAUNCH_LOYALTY_PAGE_OPEN, so reading value
     * cannot show which of the two constants a caller chose.
     */
    CT_EZ_POINT_OPEN("Open Loyalty Page"),

    CT_MY_SUBSCRIPTION_MENU_CLICKED("My Subscription Menu Open"),
    CT_MY_SUBSCRIPTION_LIST_VIEWED("My Subscription List Screen"),
    CT_MY_SUBSCRIPTION_DETAIL_CLICKED("My Subscription Detail"),

    CT_SUBSCRIPTION_HISTORY_CLICKED("My Subscription History Click"),
    CT_SUBSCRIPTION_HISTORY_VIEWED("My Subscription History View"),

    CT_SUBSCRIPTION_AVAILABLE_CLICKED("Subscription Package View"),
    CT_SUBSCRIPTION_AVAILABLE_VIEWED("Subscription Package Detail View"),
    /**
     * Shares Subscription Package View with CT_SUBSCRIPTION_AVAILABLE_CLICKED, so both constants
     * produce one string.
     */
    CT_SUBSCRIPTION_PAGE_VIEWED("Subscription Package View"),
    CT_SUBSCRIPTION_BUY("Subscription Buy"),
    CT_SUBSCRIPTION_PAY("Subscription Pay"),
    CT_SUBSCRIPTION_CANCEL_PAY("Subscription Cancel Pay"),

    //Subscription after purchase
    CT_SUBSCRIPTION_BILLING_PAGE_OPEN("Subscription Billing View"),
    CT_SUBSCRIPTION_BILLING_VIEW_MYSUBS("Subscription View After Purchase"),
    CT_SUBSCRIPTION_BILLING_CLOSE("Subscription Close View After Purchase"),

    //Subscription banner
    CT_SUBSCRIPTION_BANNER_RIDE("Subscription Banner Ride Click"),
    CT_SUBSCRIPTION_BANNER_EZPAY("Subscription Banner Ezpay Click"),

    //Subscription order
    CT_SUBSCRIPTION_RIDE_ORDER("Subscription Order Ride Click"),
    CT_SUBSCRIPTION_EZPAY_ORDER("Subscription Get Passcode Ezpay"),

    //Referral
    CT_REFERRAL_MENU_CLICKED("Referral Menu Click"),
    CT_REFERRAL_PROGRAM_VIEW("Referral Program View"),
    CT_REFERRAL_LIST_CLICKED("Referee List Click"),
    CT_REFERRAL_LIST_VIEW("Referee List View"),

    CT_REFERRAL_COPY_CLICK("Referral Copy Click"),
    CT_REFERRAL_SHARE_CLICK("Referral Share Click"),

    //street hailing eveents
    CT_LOYATY_PHASE3_STREET_HAILING_AVAILABLE_SCAN_VIEW("Street Hailing Scan Claim Point View"),
    CT_LOYATY_PHASE3_STREET_HAILING_AVAILABLE_SCAN_CLICKED("Street Hailing Scan Claim Point Click"),
    CT_LOYATY_PHASE3_STREET_HAILING_SCANNED_VIEW("Street Hailing Scan Active View"),
    CT_LOYATY_PHASE3_STREET_HAILING_SCANNED_CLICKED("Street Hailing Scan Active Click"),

    CT_LOYATY_PHASE3_STREET_HAILING_LEARN_MORE("Street Hailing Learn More Click"),
    /**
     * The numbered LEARN_MORE1 to LEARN_MORE3 carry Step 1 to Step 3 in their strings, for example
     * LEARN_MORE2 holds Street Hailing Learn More Step 2 Click, while plain LEARN_MORE has no
     * step.
     */
    CT_LOYATY_PHASE3_STREET_HAILING_LEARN_MORE1("Street Hailing Learn More Step 1 Click"),
    CT_LOYATY_PHASE3_STREET_HAILING_LEARN_MORE2("Street Hailing Learn More Step 2 Click"),
    CT_LOYATY_PHASE3_STREET_HAILING_LEARN_MORE3("Street Hailing Learn More Step 3 Click"),

    CT_LOYATY_PHASE3_SUCCESS_SCAN("Street Hailing Scan Success View"),

    CT_LOYATY_PHASE3_LANDING_PAGE("Street Hailing Landing Page View"),

    CT_LOYATY_PHASE3_FAILED_SCAN("Street Hailing Scan Failed View"),

    CT_LOYATY_PHASE3_RETRY_SCAN("Street Hailing Rescan Click"),

    /**
     * Holds Street Hailing Scan Failed Double View, a different string from FAILED_SCAN's Street
     * Hailing Scan Failed View, so the two failures stay separate by value.
     */
    CT_LOYATY_PHASE3_ALREADY_USED("Street Hailing Scan Failed Double View"),

    CT_LOYATY_PHASE3_ALREADY_USED_TNC("Street Hailing Tnc Click"),

    CT_LOYATY_PHASE3_SWITCH_EZPAY("Street Hailing Switch EZPay Click"),


    CT_PROMO_OPEN("Open Promo List"),
    CT_SUBSCRIPTION_DETAIL_ORDER_OPEN("Open Subs Order Page Detail"),
    CT_PROMO_DETAIL_ORDER_USE("Click Use Promo Order Detail Page"),


    /**
     * The four _SM entries sit between the CT_ and GA_ groups and mix capitalised and lowercase
     * strings; FINDING_DRIVER_CANCEL_SM holds finding_driver, the same string as
     * GA_FINDING_DRIVER.
     */
    INPUT_NUMBER_CHANGE_COUNTRY_CODE_SM("Input_number_change_country_code"),
    NEW_OPEN_PROMO_LIST_TAP_SM("Tap_promo_navbar"),
    ACCOUNT_TAP_SM("home_Tap_ account"),
    FINDING_DRIVER_CANCEL_SM("finding_driver"),

    /* GA Event Type */
    GA_LOGIN_FACEBOOK("login_via_fb"),
    GA_LOGIN_PASSWORD_SUBMIT("input_password_screen"),
    GA_UNKNOWN(""),
    GA_LAUNCH_ONBOARDING_SCREEN("launch_welcome_screen"),
    GA_ONBOARDING_CLICK_SUBMIT("welcome_screen"),
    GA_OTP_CLICK_SUBMIT("input_otp_screen"),
    GA_REGISTER_SUBMIT("register_form_screen"),
    GA_ADD_PROMO_RIDE("click_add_promo_ride"),
    GA_ADD_PROMO_RENT("click_add_promo_rent"),
    GA_ADD_PROMO_DELIVERY("click_add_promo_delivery"),
    GA_ADD_PROMO_EZPAY("click_add_promo_ezpay"),
    GA_OTHER_PROMO("click_other_promo"),
    GA_RENT_FINDING_FLEET("finding_fleet_renthome"),
    GA_CLICK_PROMO_CODE("click_promo_code"),
    GA_LAUNCH_MAIN_PROMO("launch_main_promo"),
    GA_CLICK_MYPROMO("click_mypromo_tab"),
    GA_LAUNCH_PROMO_DETAILS("launch_promo_details"),
    GA_CLICK_PROMO_NAVBAR("click_promo_navbar"),
    /**
     * The three estimation events share the estimasi_argo ending and differ only in the part
     * before it, for example GA_SILVERBIRD_ESTIMATION holds silverbird_van_estimasi_argo.
     */
    GA_BLUEBIRD_VAN_ESTIMATION("bluebird_van_estimasi_argo"),
    GA_BLUEBIRD_ESTIMATION("bluebird_estimasi_argo"),
    GA_SILVERBIRD_ESTIMATION("silverbird_van_estimasi_argo"),
    GA_REORDER_CLICK("reorder_event"),
    GA_INPUT_NUMBER_SCREEN("input_number_screen"),
    GA_FORGOT_PASSWORD_EMAIL_SCREEN("forget_pasword_screen"),
    GA_FORGOT_PASSWORD_VERIFICATION_SENT_SCREEN("password_link_sent_screen"),
    GA_MAIN_HOME_SCREEN("main_home_screen"),
    GA_FINDING_DRIVER("finding_driver"),
    GA_RATE_TIP_DRIVER("rate_tip_driver"),
    GA_ORDER_HISTORY_DETAIL("order_history_detail"),
    GA_SAVE_RATING_FEEDBACK("save_rating_feedback"),
    GA_GIVE_A_TIP("give_a_tip"),
    GA_LAUNCH_HOME_SCREEN2("view_main_home_screen"),

    /**
     * Holds taxi_number, the same string as the parameter key
     * TrackerEventEnum.GA_EZPAY_TAXI_NUMBER, so one string can name both an event and a parameter.
     */
    GA_EZPAY_TAXI_NUMBER_VALID("taxi_number"),
    GA_PAYMENT_SELECTED("change_payment"),
    GA_EZPAY_DESTINATION("clicked_destination"),
    /**
     * GA_EZPAY_FEEDBACK_RATE here and GA_EZPAY_PASSCODE below share names with TrackerEventEnum
     * constants but hold different strings, feedback_driver against feedback_for_driver and
     * view_passcode against passcode; name the enum at use when both are imported.
     */
    GA_EZPAY_FEEDBACK_RATE("feedback_driver"),
    GA_EZPAY_RATE_DRIVER("rate_driver"),
    GA_EZPAY_PASSCODE_REFRESH("refresh_passcode"),
    GA_EZPAY_TIP_DRIVER("tip_driver"),
    /**
     * Holds view_complete_order, as does GA_VIEW_COMPLETE_ORDER; likewise
     * GA_EZPAY_CLOSE_COMPLETE_ORDER and GA_CLOSE_COMPLETE_ORDER share close_complete_order, so by
     * value the GA_EZPAY_ and plain versions cannot be told apart.
     */
    GA_EZPAY_COMPLETE_ORDER("view_complete_order"),
    GA_EZPAY_PASSCODE("view_passcode"),
    GA_EZPAY_PAYMENT_CLICKED("view_payment_list"),
    GA_EZPAY_SHARE_LIVE_TRACKING("view_live_tracking"),
    GA_EZPAY_CLOSE_COMPLETE_ORDER("close_complete_order"),
    GA_EZPAY_WITH_ALERT_INSUFFICIENT_BALANCE("view_ezpay_home"),

    GA_SCHOOLBUS_MENU_CLICKED("clicked_school_bus_tracker"),
    GA_LIST_MEMBER_CLICKED("clicked_list_member"),
    GA_SEE_TRIP_DETAIL_CLICKED("see_trip_detail_clicked"),
    GA_DETAIL_MEMBER("detail_member"),
    GA_BACK_TO_MEMBER_CLICKED("clicked_back_to_member"),
    GA_CALENDAR_CLICKED("clicked_calendar"),
    GA_SKIP_CALENDAR_CLICKED("clicked_skip_calendar"),
    GA_SKIP_SUBMITTED("confirmation_request_skip"),
    GA_CANCEL_SKIP("cancel_skip_calendar"),
    GA_CONFIRMATION_CANCEL("confirmation_cancel"),
    GA_DETAIL_DATE("detail_date"),
    GA_PUSH_NOTIF_START_CLICKED("clicked_push_notif_start"),
    GA_PUSH_NOTIF_ARRIVE_AT_HOME_CLICKED("clicked_push_notif_arrive_at_home"),
    GA_PUSH_NOTIF_ARRIVE_AT_SCHOOL_CLICKED("clicked_push_notif_arrive_at_school"),
    /**
     * Exists in both enums with the same string schedule_time, so the enum must be named at use to
     * pick the constant, though value is equal either way.
     */
    GA_SCHEDULE_TIME("schedule_time"),

    GA_GB_CONFIRMATION_SCREEN("gb_confirmation_screen"),
    GA_VIEW_FLEET_LIST("view_fleet_list"),
    GA_CANCEL_ORDER_FINDING_DRIVER_GB("cancel_order_finding_driver_gb"),
    GA_CANCEL_ORDER_DRIVER_ASSIGNED_GB("cancel_order_driver_assigned_gb"),
    GA_CALL_DRIVER("call_driver"),
    GA_VIEW_COMPLETE_ORDER("view_complete_order"),
    GA_CLOSE_COMPLETE_ORDER("close_complete_order"),
    GA_RATING_DRIVER("rating_driver"),

    //Subscription on GA
    GA_MY_SUBSCRIPTION_SEE_ALL_CLICKED("click_mysubs_see_all"),
    GA_MY_SUBSCRIPTION_SEE_DETAIL_CLICKED("click_mysubs_see_detail"),
    GA_MY_SUBSCRIPTION_SCREEN("mysubs_page_screen"),
    GA_MY_SUBSCRIPTION_PROFILE_CLICKED("click_mysubs_profile"),
    GA_MY_SUBSCRIPTION_HISTORY_CLICKED("click_mysubs_history"),
    GA_MY_SUBSCRIPTION_HISTORY_DETAIL_CLICKED("click_mysubs_history_detail"),

    GA_SUBSCRIPTION_HISTORY_SCREEN("subs_history_screen"),
    GA_PROMO_SUBSCRIPTION_TAB("click_subs_navbar"),
    GA_SUBSCRIPTION_SCREEN("subs_page_screen"),

    GA_SUBSCRIPTION_AVAILABLE_CLICKED("click_detail_package_subs"),
    GA_SUBSCRIPTION_DETAIL_AVAILABLE_SCREEN("subs_detail_page_screen"),
    GA_SUBSCRIPTION_BUY_CLICKED("click_buy_package_subs"),
    GA_SUBSCRIPTION_PAY_CLICKED("click_payment_subs"),
    GA_SUBSCRIPTION_CANCEL_PAY_CLICKED("click_cancel_subs"),

    GA_SUBSCRIPTION_PURCHASE_SUCCESS("subs_billing_success_screen"),
    GA_SEE_MY_SUBS_FROM_BILLING("click_see_subs_billing_success"),

    GA_RIDE_ORDER_WITH_SUBS("click_order__subs_bluebird"),
    GA_EZPAY_ORDER_WITH_SUBS("click_get_passcode_subs_ezpay"),
    GA_SUBSCRIPTION_BANNER_RIDE("click_subs_banner_bluebird"),
    GA_SUBSCRIPTION_BANNER_EZPAY("click_subs_banner_ezpay"),
    GA_INPUT_PROMO_CODE("click_input_promo_code"),

    /**
     * Both answers share the click_change_promo_ stem and differ only in the yes or no ending.
     */
    GA_CHANGE_SUBS_2_PROMO_YES("click_change_promo_yes"),
    GA_CHANGE_SUBS_2_PROMO_NO("click_change_promo_no"),

    GA_REFERRAL_CLICKED("click_referral_profile"),
    GA_REFERRAL_PROGRAM_SCREEN("referral_page_screen"),
    GA_REFERRAL_PROGRAM_COPY("click_copy_referral_code"),
    GA_REFERRAL_PROGRAM_SHARE("click_share_referral_code"),

    GA_REFERRAL_HISTORY_USED("referral_list_screen"),
    GA_REFERRAL_USED_BY_ANOTHER("click_push_notif_referral"),
    GA_USING_REFERRAL("click_referral_get_point"),

    /**
     * Each GA_HOME_ constant's string equals its name with GA_ removed and lowercased, for example
     * GA_HOME_RENT_REVAMP gives home_rent_revamp; this holds for every entry in this block.
     */
    GA_HOME_RIDE("home_ride"),
    GA_HOME_RENT("home_rent"),
    GA_HOME_RENT_REVAMP("home_rent_revamp"),
    GA_HOME_DELIVERY("home_delivery"),
    GA_HOME_PAYMENT_METHOD("home_payment_method"),
    GA_HOME_SHUTTLE("home_shuttle"),
    GA_HOME_EZPAY("home_ezpay"),
    GA_HOME_LOYALTY("home_loyalty"),
    GA_HOME_REORDER_SEE_ALL("home_reorder_see_all"),
    GA_HOME_REORDER_RECENT_ORDER("home_reorder_recent_order"),
    GA_HOME_EXTEND_TIP_DETAIL("home_extend_tip_detail"),
    GA_HOME_EXTEND_TIP_SELECT("home_extend_tip_select"),
    GA_HOME_RECOMMENDATION_DETAIL("home_recommendation_detail"),

    /**
     * These last two follow the same pattern, giving ride_edit_location and
     * cancel_before_dispatch.
     */
    GA_RIDE_EDIT_LOCATION("ride_edit_location"),
    /**
     * A trailing comma follows this last entry, which Kotlin accepts, so a new constant can be
     * added after it without touching this line.
     */
    GA_CANCEL_BEFORE_DISPATCH("cancel_before_dispatch"),
}
