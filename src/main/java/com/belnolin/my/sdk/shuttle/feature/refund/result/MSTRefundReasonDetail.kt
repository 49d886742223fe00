/*
 * Bundles a refund reason's data and UI parts into one value that can be passed as an Android
 * Parcelable and encoded with kotlinx serialization.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTRefundReasonDetail(
    val data: MSTRefundReasonDetailData,
    val ui: MSTRefundReasonDetailUI
) : Parcelable
