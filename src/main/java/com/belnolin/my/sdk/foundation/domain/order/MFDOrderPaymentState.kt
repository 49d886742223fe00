/*
 * Maps payment state strings to enum constants, and findById falls back to UNKNOWN for null or
 * unmatched input.
 */
package com.belnolin.my.sdk.foundation.domain.order

enum class MFDOrderPaymentState(val value: String) {
    PAID("paid"),
    UNPAID("unpaid"),
    CHARGING("charging"),
    RECHARGING("recharging"),
    FAILED("failed"),
    SUCCESS("success"),
    UNKNOWN("");

    val isPaymentProcessing: Boolean
        get() = when (this) {
            CHARGING,
            RECHARGING -> true
            else -> false
        }

    companion object {
        fun findById(value: String?): MFDOrderPaymentState {
            // Linear scan of all constants; null never equals any constant's value, so it yields
            // UNKNOWN.
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
