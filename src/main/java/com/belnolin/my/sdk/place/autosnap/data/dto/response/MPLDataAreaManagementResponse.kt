/*
 * Serializable response wrapper that carries a single area management data object in its data
 * field.
 */
package com.belnolin.my.sdk.place.autosnap.data.dto.response

import com.belnolin.my.sdk.place.autosnap.data.dto.MPLDataAreaManagementDto
import kotlinx.serialization.Serializable

@Serializable
data class MPLDataAreaManagementResponse(
    val data: MPLDataAreaManagementDto
)
