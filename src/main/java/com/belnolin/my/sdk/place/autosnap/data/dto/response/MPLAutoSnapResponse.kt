/*
 * Serializable wrapper that holds one place data object in its data field.
 */
package com.belnolin.my.sdk.place.autosnap.data.dto.response

import com.belnolin.my.sdk.place.common.data.dto.MPLDataDto
import kotlinx.serialization.Serializable

@Serializable
data class MPLAutoSnapResponse(
    val data: MPLDataDto
)
