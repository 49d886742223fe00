/*
 * Maps input code status strings to MANUAL or AUTO.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class InputCodeEnum(val status: String) {
    MANUAL("manual"),
    AUTO("auto");

    companion object {
        /**
         * Matches exactly and case-sensitively, so any other string, such as "Manual" or an empty
         * one, yields AUTO.
         */
        fun getInputCodeByStatus(status: String): InputCodeEnum {
            return entries.find { it.status == status } ?: AUTO
        }
    }
}
