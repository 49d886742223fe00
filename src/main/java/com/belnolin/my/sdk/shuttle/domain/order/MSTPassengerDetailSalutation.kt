/*
 * Salutation codes with String extensions that compare against the lowercase values, so "MR" or
 * "Mr" match neither.
 */
package com.belnolin.my.sdk.shuttle.domain.order

enum class MSTPassengerDetailSalutation(val value: String) {
    MR("mr"),
    MRS("mrs")
    ;
    companion object {
        fun String.isMrSalutation() = this == MR.value
        fun String.isMrsSalutation() = this == MRS.value
    }
}
