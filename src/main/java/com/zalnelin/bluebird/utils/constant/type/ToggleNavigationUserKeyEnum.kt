/*
 * Maps each per-user toggle for coachmarks, badges and the welcome modal to its key string.
 * Constant names and key strings differ in several places, so search by the key value rather than
 * the constant name.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ToggleNavigationUserKeyEnum(val key: String) {
    HOME_EZPAY_COACHMARK("home_ezpay_coachmark"),
    HOME_EZPOINT_COACHMARK("home_ezpoint_coachmark"),
    HOME_WELCOME_MODAL("home_welcome_modal"),

    HOME_CORPORATE_COACHMARK("coachmark_corporate"),
    HOME_CORPORATE_HAS_ACTIVE_COACHMARK("coachmark_corporate_has_active"),

    HOME_STREET_HAILING_COACHMARK("street_hailing_coachmark"),
    HOME_SUBSCRIPTION_COACHMARK("subscription_coachmark"),

    /**
     * This account constant uses a key with a home_ prefix, unlike its account neighbours.
     */
    ACCOUNT_EZPOINT_PROFILE_COACHMARK("home_ezpoint_profile_coachmark"),
    ACCOUNT_PAYMENT_COACHMARK("coachmark_payment_account"),
    ACCOUNT_EZPOINT_PROFILE_BADGE("account_ezpoint_profile_badge"),
    ACCOUNT_MY_SUBSCRIPTION_PROFILE_COACHMARK("menu_subscription_coachmark"),
    ACCOUNT_MY_SUBSCRIPTION_PROFILE_BADGE("account_subscription_profile_badge"),

    PROMO_SUBSCRIPTION_COACHMARK("list_subscription_coachmark"),
    ADD_PROMO_COACHMARK("add_promo_coachmark"),
    HOME_SCHOOL_BUS_COACHMARK("coachmark_school_bus"),
    /**
     * This badge constant maps to a key ending in coachmark.
     */
    ACCOUNT_REFERRAL_PROFILE_BADGE("menu_referral_coachmark"),

    RIDE_SUSTAINABILITY_COACHMARK("sustainability_fund_donation_coachmark"),
    SHUTTLE_HOME_COACHMARK("shuttle_home_coachmark"),
    SHUTTLE_SCHEDULE_LIST_COACHMARK("shuttle_schedule_list_coachmark")
}
