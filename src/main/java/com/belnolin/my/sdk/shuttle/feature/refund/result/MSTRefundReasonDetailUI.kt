/*
 * Holds a refund reason's display text as MFDTextUI; being parcelable and kotlinx-serializable
 * requires MFDTextUI to support both as well.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.result

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTRefundReasonDetailUI(val reason: MFDTextUI) : Parcelable
