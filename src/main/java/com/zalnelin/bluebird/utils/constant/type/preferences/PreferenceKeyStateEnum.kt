package com.zalnelin.bluebird.utils.constant.type.preferences

/**
 * Several strings differ from their constant names: MY_SUBSCRIPTION_ACCOUNT_STATE drops "my_", and
 * the soft-ban strings shorten password to "pass". Always match on value, never on name.
 */
enum class PreferenceKeyStateEnum(val value: String) {

    WELCOME_DIALOG_SHOW("welcome_dialog_show"),

    EASY_RIDE_ON_BOARDING_SHOW("easy_ride_on_boarding_show"),

    BANNER_INFO_SHOW("banner_info_show"),

    BADGE_ACCOUNT_EMAIL_VERIFICATION_SHOW("badge_account_email_verification_show"),

    BADGE_ACCOUNT_COMPLETE_PROFILE_VISIBILITY("badge_account_complete_profile_visibility"),

    EZPOINT_ACCOUNT_STATE("ezpoint_account_state"),

    REFERRAL_ACCOUNT_STATE("referral_account_state"),

    MY_SUBSCRIPTION_ACCOUNT_STATE("subscription_account_state"),

    EZPOINT_HOME_STATE("ezpoint_home_state"),

    SUBSCRIPTION_HOME_STATE("subscription_home_state"),

    COUNTING_CLOSE_APP("counting_close_app"),

    SCHOOL_BUS_ON_BOARDING_SHOW("school_bus_on_boarding_show"),

    TOOLTIP_INFO_STATE("tooltip_info_state"),

    SOFT_BANNED_WRONG_PASSWORD("soft_banned_wrong_pass"),

    SOFT_BANNED_WRONG_CHANGE_PASSWORD("soft_banned_wrong_change_pass"),

    STREET_HAILING_IS_ELIGIBLE("street_hailing_is_eligible"),

    /**
     * The string reorders the constant's words as "account_settings_profile_badge".
     */
    BADGE_ACCOUNT_SETTING("account_settings_profile_badge");
}
