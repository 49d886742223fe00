/*
 * Serializable payment action with an id and title; either field may be missing when decoding.
 */
package com.belnolin.my.sdk.rent.payment_picker.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTPaymentActionDto(
    val id: String = "",
    val title: String = ""
)
