/*
 * Bundles an icon, a title, a description text and an action button into one view model that
 * extends MFDViewUI and can be serialized and passed as a parcel.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleEmpty

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys follow the property names, except actionButton, which is read and written as
 * "action_button".
 */
@Parcelize
@Serializable
data class MSTScheduleEmptyUI(
    val icon: MFDImageUI,
    val title: MFDTextUI,
    val desc: MFDTextUI,
    @SerialName("action_button")
    val actionButton: MFDButtonUI,
) : MFDViewUI()
