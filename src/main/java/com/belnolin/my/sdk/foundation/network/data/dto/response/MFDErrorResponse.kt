/*
 * Describes an error response body: message and error_code must be non-null strings, while title,
 * the error_data list and each of its entries accept null.
 */
package com.belnolin.my.sdk.foundation.network.data.dto.response

import com.belnolin.my.sdk.foundation.network.data.dto.MFDErrorValuesDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MFDErrorResponse(
    val title: String?,
    val message: String,
    @SerialName("error_code") val errorCode: String,
    @SerialName("error_data") val errorData: List<MFDErrorValuesDto?>?
)
