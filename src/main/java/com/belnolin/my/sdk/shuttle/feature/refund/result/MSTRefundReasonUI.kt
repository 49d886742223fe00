/*
 * Holds a title and a list of refund reason details, usable as a Parcelable and with
 * kotlinx.serialization.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.result

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized, the reason list uses the key list_refund_reason instead of its property name.
 */
@Parcelize
@Serializable
data class MSTRefundReasonUI(

	val title: MFDTextUI,
	@SerialName("list_refund_reason")
	val listRefundReason: List<MSTRefundReasonDetail>

) : Parcelable
