/*
 * Error payload decoded from the JSON keys code, title, message and error_data, and also
 * parcelable; only title has no default, so decoding requires it.
 */
package com.belnolin.my.sdk.foundation.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MFDServerError(
    @SerialName("code")
    val code: String = "-1",
    @SerialName("title")
    val title: String,
    @SerialName("message")
    val message: String = "",
    @SerialName("error_data")
    val errorData: List<MFDErrorData> = emptyList()
) : Parcelable
