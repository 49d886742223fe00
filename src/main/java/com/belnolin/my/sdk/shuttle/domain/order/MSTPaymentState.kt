/*
 * Maps payment state strings to enum constants; findById matches the exact, case-sensitive value
 * and falls back to UNKNOWN for null or unrecognised input.
 */
package com.belnolin.my.sdk.shuttle.domain.order

enum class MSTPaymentState(val value: String) {
  WAITING_FOR_PAYMENT("WAITING_FOR_PAYMENT"),
  REQUEST_REFUND("REQUEST_REFUND"),
  REFUND_SUCCESS("REFUND_SUCCESS"),
  REFUND_REJECTED("REFUND_REJECTED"),
  PAID("PAID"),
  CANCELED("CANCELED"),
  FAILED("FAILED"),
  UNKNOWN("UNKNOWN");

  companion object {
    fun findById(id: String?): MSTPaymentState {
      return entries.firstOrNull { it.value == id } ?: UNKNOWN
    }
  }
}
