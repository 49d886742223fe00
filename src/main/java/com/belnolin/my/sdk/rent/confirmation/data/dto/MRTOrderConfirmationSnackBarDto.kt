/*
 * Decodes a snack bar's title and type from JSON, leaving either field null when its key is
 * absent.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationSnackBarDto(
	@SerialName("title") val title: String? = null,
	@SerialName("type") val type: String? = null
)
