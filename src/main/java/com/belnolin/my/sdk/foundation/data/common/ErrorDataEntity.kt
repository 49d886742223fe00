/*
 * Parcelable and serializable key/value error pair that converts to domain error data, with null
 * fields becoming empty strings.
 */
package com.belnolin.my.sdk.foundation.data.common

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.domain.common.MFDErrorData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ErrorDataEntity(
    var key: String? = null,
    var value: String? = null
) : Parcelable {

    fun asMFDErrorData() = MFDErrorData(key ?: "", value ?: "")

}
