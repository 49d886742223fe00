/*
 * Holds either a success value or an error value, serialized under the keys "success" and "error"
 * and also parcelable; the companion factories each set just one of the two.
 */
package com.belnolin.my.sdk.foundation.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class MFDFlow<S> : Parcelable {

    @SerialName("success")
    var successResult: S? = null

    @SerialName("error")
    var errorResult: @Contextual Any? = null

    val isSuccess: Boolean get() = successResult != null
    val isError: Boolean get() = errorResult != null

    /**
     * Both accessors force-unwrap, so read them only after checking isSuccess or isError, or they
     * throw.
     */
    val data: S get() = successResult!!
    val error: Any get() = errorResult!!

    companion object {
        /**
         * Passing null to either factory leaves both flags false.
         */
        fun <S> success(data: S?): MFDFlow<S> {
            return MFDFlow<S>().apply {
                successResult = data
            }
        }

        fun <S> error(error: Any?): MFDFlow<S> {
            return MFDFlow<S>().apply {
                errorResult = error
            }
        }
    }
}
