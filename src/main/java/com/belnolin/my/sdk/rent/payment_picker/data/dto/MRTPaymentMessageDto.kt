/*
 * Serializable payment message with icon, title and type; any key absent from the input takes its
 * default, with type becoming normal.
 */
package com.belnolin.my.sdk.rent.payment_picker.data.dto

import kotlinx.serialization.Serializable

@Serializable
public data class MRTPaymentMessageDto(
    val icon: String = "",
    val title: String = "",
    val type: String = "normal"
)
