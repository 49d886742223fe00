/*
 * Serializable holder for an optional button title; absent input decodes to null.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationButtonDto(
    val title: String? = null,
)
