/*
 * Top-level response wrapper; data has no default, so decoding fails when that key is missing.
 */
package com.belnolin.my.sdk.rent.payment_picker.data.dto

import kotlinx.serialization.Serializable

@Serializable
public data class MRTPaymentSelectionResponse(
    val data: MRTPaymentSelectionDataDto
)
