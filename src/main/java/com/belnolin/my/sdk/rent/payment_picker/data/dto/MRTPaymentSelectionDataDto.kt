/*
 * Serializable selection payload of banners and groups; either list decodes as empty when its key
 * is absent.
 */
package com.belnolin.my.sdk.rent.payment_picker.data.dto

import kotlinx.serialization.Serializable

@Serializable
public data class MRTPaymentSelectionDataDto(
    val message: List<MRTPaymentBannerDto> = emptyList(),
    val group: List<MRTPaymentGroupDto> = emptyList()
)
