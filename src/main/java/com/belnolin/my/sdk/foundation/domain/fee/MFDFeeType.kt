/*
 * Defines the fee kinds, each paired with a lowercase string code.
 */
package com.belnolin.my.sdk.foundation.domain.fee

enum class MFDFeeType(val type: String) {
    SUSTAINABILITY_FUND("sustainability_fund"),
    PLATFORM_FEE("platform_fee"),
    HANDLING_FEE("handling_fee"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Unmatched codes, such as "delivery", give UNKNOWN instead of throwing.
         */
        fun getByType(type: String) =
            entries.firstOrNull { it.type == type } ?: UNKNOWN
    }
}
