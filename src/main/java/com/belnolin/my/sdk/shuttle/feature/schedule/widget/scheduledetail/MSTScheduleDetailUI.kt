package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UI content of a schedule detail: images, facility icons and title.
 */
@Parcelize
@Serializable
data class MSTScheduleDetailUI(
    val images: List<MSTScheduleDetailImagesUI>,
    @SerialName("facilities")
    val facilitiesIcon: List<MSTScheduleDetailFacilityIcon>,
    val title: MFDTextUI
) : Parcelable
