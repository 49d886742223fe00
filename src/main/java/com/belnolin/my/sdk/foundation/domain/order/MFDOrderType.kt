/*
 * Maps order type strings to enum values, with checks for easy-ride, immediate and advance
 * (scheduled) orders.
 */
package com.belnolin.my.sdk.foundation.domain.order

enum class MFDOrderType(val value: String) {
    EASYRIDE("easyride"),
    IMMEDIATE("immediate"),
    ADVANCE("advance"),
    UNKNOWN("");

    companion object {
        /**
         * Matching is exact and case-sensitive; null or unmatched strings return UNKNOWN.
         */
        fun findById(id: String?): MFDOrderType {
            MFDOrderType.entries.forEach {
                if(it.value == id) return it
            }

            return UNKNOWN
        }
    }

    val isEasyRide: Boolean
        get() {
            return this == EASYRIDE
        }

    val isImmediate: Boolean
        get() {
            return this == IMMEDIATE
        }

    val isScheduled: Boolean
        get() {
            return this == ADVANCE
        }

}
