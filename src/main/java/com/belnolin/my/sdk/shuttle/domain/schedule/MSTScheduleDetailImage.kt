package com.belnolin.my.sdk.shuttle.domain.schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class Name: MSTScheduleDetailImage
 * Description: model for Schedule detail image data
 *
 * Classes extends from this:
 * N/A
 *
 */
@Parcelize
@Serializable
data class MSTScheduleDetailImage(
    @SerialName("id")
    val id: Int,

    @SerialName("thumbnail_url")
    val thumbnailUrl: String,
    @SerialName("url")
    val url: String

) : Parcelable
