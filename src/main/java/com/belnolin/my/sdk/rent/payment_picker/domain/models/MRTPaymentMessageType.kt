/*
 * Enum of message severities with a parser that never throws.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.models

import java.util.Locale

enum class MRTPaymentMessageType {
    NORMAL,
    WARNING,
    DANGER;

    companion object {
        /**
         * Matching ignores case: "Warning" gives WARNING, "DANGER" gives DANGER, and anything else
         * gives NORMAL.
         */
        fun fromString(value: String): MRTPaymentMessageType {
            return when (value.lowercase(Locale.ROOT)) {
                "warning" -> WARNING
                "danger" -> DANGER
                else -> NORMAL
            }
        }
    }
}
