/*
 * Serializable pair of an id and title; either field missing from input decodes as an empty
 * string.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRValidPaymentActionDto(
    val id: String = "",
    val title: String = "",
)
