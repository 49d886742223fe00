/*
 * Pairs two countdown constants with snake_case strings, read through value.
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyCountDownEnum(val value: String) {

    LENGTH_TIME("length_time"),

    STARTED_TIME("started_time");
}
