/*
 * Holds two child widgets, a schedule list and an empty-state widget, as one parcelable,
 * serializable MFDViewUI.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleContainer

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleEmpty.MSTScheduleEmptyWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleList.MSTScheduleListWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so kotlinx.serialization rejects input that lacks the "list" or
 * "empty" key.
 */
@Parcelize
@Serializable
data class MSTScheduleContainerUI(
    @SerialName("list")
    val list: MSTScheduleListWidget,
    @SerialName("empty")
    val empty: MSTScheduleEmptyWidget
) : MFDViewUI()
