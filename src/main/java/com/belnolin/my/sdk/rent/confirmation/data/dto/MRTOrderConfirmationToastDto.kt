package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

/**
 * A toast the confirmation page shows; type is looked up in MFDToastType.
 */
@Serializable
data class MRTOrderConfirmationToastDto(
    val type: String? = null,
    val message: String? = null,
)
