/*
 * Bundles the header, icon, title, description, notes and right icon as text and image models into
 * one view model that can be both parcelled and serialized.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.orderDetail

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only rightIcon is renamed, to the right_icon key; by default the other properties serialize
 * under their Kotlin names.
 */
@Parcelize
@Serializable
data class MSTSummaryOrderDetailUI(
    val header: MFDTextUI,
    val icon: MFDImageUI,
    val title: MFDTextUI,
    val desc: MFDTextUI,
    val notes: MFDTextUI,
    @SerialName("right_icon") val rightIcon: MFDImageUI,
) : MFDViewUI()
