/*
 * Models a toast as a serializable, parcelable view model holding a message and a type, with
 * companion factories for success and danger toasts.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing "type" key falls back to DEFAULT; "message" is required.
 */
@Serializable
@Parcelize
data class MFDToastUI(
    @SerialName("type")
    val type: MFDToastType = MFDToastType.DEFAULT,
    @SerialName("message")
    val message: String,
) : MFDViewUI() {

    companion object {

        /**
         * Fixes the type so callers pass only the text.
         */
        public fun success(message: String): MFDToastUI = MFDToastUI(
            type = MFDToastType.SUCCESS,
            message = message
        )

        public fun danger(message: String): MFDToastUI = MFDToastUI(
            type = MFDToastType.DANGER,
            message = message
        )
    }
}
