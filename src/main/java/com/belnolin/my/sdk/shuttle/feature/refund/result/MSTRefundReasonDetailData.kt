/*
 * Holds a refund reason's integer id, parcelable and kotlinx-serializable.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTRefundReasonDetailData(val id: Int) : Parcelable
