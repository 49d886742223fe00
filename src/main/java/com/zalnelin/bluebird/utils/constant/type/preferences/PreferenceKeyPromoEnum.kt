package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyPromoEnum(val value: String) {

    /**
     * Holds one string, "promotion_code", read through value.
     */
    PROMOTION_CODE("promotion_code");
}
