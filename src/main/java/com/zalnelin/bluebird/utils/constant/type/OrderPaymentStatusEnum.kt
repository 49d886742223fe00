/*
 * Maps each payment status constant to a lowercase string value, joined with underscores for the
 * refund states.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OrderPaymentStatusEnum(val value: String) {
    PAID("paid"),
    UNPAID("unpaid"),
    CHARGING("charging"),
    RECHARGING("recharging"),
    RESCHEDULE("reschedule"),
    REFUND_PROCESS("refund_process"),
    REFUND_SUCCESS("refund_success"),
    FAILED("failed"),
    SUCCESS("success"),
    UNKNOWN("")
}
