/*
 * Serializable payment banner; any field may be missing when decoding, and a missing type becomes
 * "normal".
 */
package com.belnolin.my.sdk.rent.payment_picker.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTPaymentBannerDto(
    val icon: String = "",
    val title: String = "",
    val type: String = "normal"
)
