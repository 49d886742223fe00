/*
 * MODE maps to the capitalised string "Mode", read through value.
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyProductModeEnum(val value: String) {

    MODE("Mode");
}
