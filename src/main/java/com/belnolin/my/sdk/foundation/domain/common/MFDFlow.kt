package com.belnolin.my.sdk.foundation.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class MFDFlow<S, E> : Parcelable {

    @SerialName("success")
    var successResult: S? = null

    @SerialName("error")
    var errorResult: E? = null

    val isSuccess: Boolean get() = successResult != null
    val isError: Boolean get() = errorResult != null

    /**
     * Throws NullPointerException when successResult is null, so check isSuccess first. The same
     * applies to error and isError.
     */
    val data: S get() = successResult!!
    val error: E get() = errorResult!!

    companion object {
        /**
         * Passing null leaves both flags false, so the result counts as neither success nor error.
         */
        fun success(data: Any?): MFDFlow<Any, Any> {
            return MFDFlow<Any, Any>().apply {
                successResult = data
            }
        }

        fun error(error: Any?): MFDFlow<Any, Any> {
            return MFDFlow<Any, Any>().apply {
                errorResult = error
            }
        }
    }
}
