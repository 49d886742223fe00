package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Schedule detail data together with its UI content.
 */
@Parcelize
@Serializable
data class MSTScheduleDetailResult(
    val data: MSTScheduleDetailData,
    val ui: MSTScheduleDetailUI
) : Parcelable
