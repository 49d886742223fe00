/*
 * Holds a message's icon, title and type as strings; any of them may be missing from decoded input
 * and then takes its default.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRValidPaymentMessageDto(
    val icon: String = "",
    val title: String = "",
    val type: String = ""
)
