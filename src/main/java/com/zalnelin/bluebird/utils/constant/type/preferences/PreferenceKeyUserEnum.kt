package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyUserEnum(val value: String) {

    /**
     * Each value is the constant name in lower case, for example "last_order".
     */
    LOGIN_TYPE("login_type"),

    PASSED_LEGACY_PHONES("passed_legacy_phones"),

    USER("user"),

    REFERRAL("referral"),

    LAST_ORDER("last_order");
}
