/*
 * Gateway error body decoded from JSON, with a mapping to the domain server error.
 */
package com.belnolin.my.sdk.foundation.data.common

import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The gateway's error body.
 */
@Serializable
data class ServerErrorEntity(
    @SerialName("error_code")
    val code: String? = null,
    val title: String? = null,
    val message: String? = null,
    @SerialName("error_data")
    val errorData: List<ErrorDataEntity>? = null
) {
    /**
     * Missing values get defaults: code "-1", an empty title and message, and an empty list. Each
     * error_data entry is mapped on its own through asMFDErrorData.
     */
    fun asMFDServerError() = MFDServerError(
        code = code ?: "-1",
        title = title.orEmpty(),
        message = message.orEmpty(),
        errorData = errorData.orEmpty().map { it.asMFDErrorData() }
    )
}
