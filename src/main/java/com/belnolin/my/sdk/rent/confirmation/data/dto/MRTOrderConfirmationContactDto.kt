/*
 * Contact entry for an order confirmation, read by kotlinx.serialization; each field defaults to
 * null, so any missing key still decodes.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationContactDto(
    val icon: String? = null,
    val title: String? = null,
    val description: String? = null
)
