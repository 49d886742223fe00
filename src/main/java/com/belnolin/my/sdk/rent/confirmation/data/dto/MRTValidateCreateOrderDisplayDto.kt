/*
 * Holds an optional image reference from the JSON key create_order_image; a missing key decodes to
 * null.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTValidateCreateOrderDisplayDto(
    @SerialName("create_order_image")
    val createOrderImage: String? = null,
)
