/*
 * Maps order status strings to enum states and groups them for checks on refund, success, history
 * and rescheduling.
 */
package com.belnolin.my.sdk.shuttle.domain.order

enum class MSTOrderState(val value: String) {
    INITIAL("INITIAL"),
    BOOKED("BOOKED"),
    CANCELED("CANCELED"),
    FAILED("FAILED"),
    PAID("PAID"),
    REQUEST_REFUND("REQUEST_REFUND"),
    REFUND_PROCESS("REFUND_PROCESS"),
    REFUND_SUCCESS("REFUND_SUCCESS"),
    REFUND_FAILED("REFUND_FAILED"),
    REFUND_REJECTED("REFUND_REJECTED"),
    RESCHEDULED("RESCHEDULED"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matches the exact, case-sensitive string, so null or any unmatched value such as "paid"
         * yields UNKNOWN instead of throwing.
         */
        fun findById(value: String?): MSTOrderState =
            entries.firstOrNull { it.value == value } ?: UNKNOWN

    }

    fun isRefund(): Boolean =
        when (this) {
            REQUEST_REFUND -> true
            REFUND_PROCESS -> true
            REFUND_SUCCESS -> true
            REFUND_FAILED -> true
            REFUND_REJECTED -> true
            else -> false
        }

    /**
     * Only PAID counts as success; refund states do not.
     */
    fun isSuccess(): Boolean =
        when (this) {
            PAID -> true
            else -> false
        }

    /**
     * History covers the five refund states plus CANCELED; PAID, BOOKED, FAILED and RESCHEDULED
     * are excluded.
     */
    fun isHistory(): Boolean = when {
        this.isRefund() -> true
        this == CANCELED -> true
        else -> false
    }

    fun isRescheduled(): Boolean = when (this) {
        RESCHEDULED -> true
        else -> false
    }

}
