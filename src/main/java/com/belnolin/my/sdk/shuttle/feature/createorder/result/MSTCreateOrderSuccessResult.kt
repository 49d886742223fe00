/*
 * Holds the id of a created order together with the toast UI data for success.
 */
package com.belnolin.my.sdk.shuttle.feature.createorder.result

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This is a plain class rather than a data class, so equality is by reference; its JSON keys are
 * order_id and success_toast.
 */
@Parcelize
@Serializable
class MSTCreateOrderSuccessResult(
    @SerialName("order_id")
    val orderId: Long,

    @SerialName("success_toast")
    val successToast: MFDToastUI
): Parcelable
