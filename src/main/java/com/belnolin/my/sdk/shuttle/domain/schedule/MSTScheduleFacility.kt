package com.belnolin.my.sdk.shuttle.domain.schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class Name: MSTScheduleFacility
 * Description: model for Schedule facility
 *
 * Classes extends from this:
 * N/A
 *
 */
@Parcelize
@Serializable
data class MSTScheduleFacility(
    @SerialName("icon")
    val icon: String
) : Parcelable
