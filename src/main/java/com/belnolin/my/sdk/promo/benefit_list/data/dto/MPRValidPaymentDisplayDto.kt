/*
 * Serializable display data grouping an icon, title, label, messages and an optional action.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.Serializable

/**
 * Missing fields decode to empty values, except action, which stays null.
 */
@Serializable
data class MPRValidPaymentDisplayDto(
    val icon: String = "",
    val title: String = "",
    val label: String = "",
    val message: List<MPRValidPaymentMessageDto> = emptyList(),
    val action: MPRValidPaymentActionDto? = null,
)
