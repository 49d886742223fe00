/*
 * Names the toast kinds, each with the string token it is identified by.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

enum class MFDToastType(val value: String) {
    DEFAULT("default"),
    SUCCESS("success"),
    WARNING("warning"),
    DANGER("danger"),
    INFO("info");

    fun isDefault(): Boolean = this == DEFAULT
    fun isSuccess(): Boolean = this == SUCCESS
    fun isWarning(): Boolean = this == WARNING
    fun isDanger(): Boolean = this == DANGER
    fun isInfo(): Boolean = this == INFO

    companion object {
        /**
         * Matches ignoring case, so "Info" gives INFO, and any string that matches no entry gives
         * DEFAULT instead of failing.
         */
        fun findByValue(value: String): MFDToastType {
            return entries.find {
                it.value.equals(value, true)
            } ?: DEFAULT
        }
    }
}
