/*
 * IS_ENABLED maps to the string "is_enabled", read through value.
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeySustainabilityFundStateEnum(val value: String) {

    IS_ENABLED("is_enabled");
}
