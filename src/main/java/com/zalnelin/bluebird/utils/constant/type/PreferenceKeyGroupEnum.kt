package com.zalnelin.bluebird.utils.constant.type

/**
 * The groups that namespace the preference keys (see PreferenceUtil.sdkCacheKey).
 */
enum class PreferenceKeyGroupEnum {
    CONTACT_CENTERS,
    GENERAL,
    GLOBAL_SETTINGS,
    LAST_ORDER,
    LOCATION,
    PAYMENT,
    STATE,
    SUSTAINABILITY_FUND_STATE,
    USER,
    USER_TOKEN
}
