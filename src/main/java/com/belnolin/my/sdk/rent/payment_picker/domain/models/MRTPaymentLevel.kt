/*
 * Enum of payment levels with a string parser that never throws.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.models

import java.util.Locale

enum class MRTPaymentLevel {
    CORPORATE,
    PERSONAL;

    companion object {
        /**
         * Lowercasing with Locale.ROOT lets "CORPORATE" match; every other string maps to
         * PERSONAL.
         */
        fun fromString(value: String): MRTPaymentLevel {
            return when (value.lowercase(Locale.ROOT)) {
                "corporate" -> CORPORATE
                else -> PERSONAL
            }
        }
    }
}
