package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyRemoteConfigEnum(val value: String) {

    /**
     * AB_TESTING maps to "ab_testing".
     */
    AB_TESTING("ab_testing");
}
