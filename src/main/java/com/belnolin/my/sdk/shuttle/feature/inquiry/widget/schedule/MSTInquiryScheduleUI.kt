package com.belnolin.my.sdk.shuttle.feature.inquiry.widget.schedule

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The schedule block of the inquiry form: the departure date field, a divider and the return date
 * field (both shown only on a round trip), and the round-trip toggle. MSTInquiryScheduleWidget
 * hands the parts out in this order.
 */
@Parcelize
@Serializable
data class MSTInquiryScheduleUI(
    @SerialName("depart_schedule")
    val departSchedule: MFDFormFieldWidget,
    @SerialName("divider")
    val divider: MFDViewUI,
    @SerialName("return_schedule")
    val returnSchedule: MFDFormFieldWidget,
    @SerialName("round_trip_toggle")
    val roundTripToggle: MFDToggleWidget,
) : MFDViewUI(), Parcelable
