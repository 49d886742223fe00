/*
 * Wraps one refund reason UI model so it can be passed between Android components as a Parcelable
 * or serialized.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTRefundReasonResult(val ui: MSTRefundReasonUI) : Parcelable
