/*
 * Describes one passenger seat summary row (icon, title, label, divider and right-side title) as
 * data that can be serialized, parcelled, and used as a view element itself.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerSeat

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys match the property names, except rightTitle, which is read and written as
 * "right_title".
 */
@Parcelize
@Serializable
public data class MSTSummaryPassengerSeatUI(
    val icon:MFDImageUI,
    val title:MFDTextUI,
    val label:MFDLabelUI,
    val divider:MFDViewUI,
    @SerialName("right_title") val rightTitle: MFDTextUI
) : MFDViewUI()
