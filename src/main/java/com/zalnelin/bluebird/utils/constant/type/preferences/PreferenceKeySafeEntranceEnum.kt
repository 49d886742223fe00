package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeySafeEntranceEnum(val value: String) {

    /**
     * Holds one string, "is_safe_entrance", read through value.
     */
    IS_SAFE_ENTRANCE("is_safe_entrance");
}
