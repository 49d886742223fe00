/*
 * Serializable pair of an optional icon and text; absent keys decode to null.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationIconTitleDto(
    val icon: String? = null,
    val text: String? = null
)
