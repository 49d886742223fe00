package com.belnolin.my.sdk.shuttle.domain.schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class Name: MSTScheduleDetailLayout
 * Description: model for Schedule Layout
 *
 * Classes extends from this:
 * N/A
 *
 */
@Parcelize
@Serializable
data class MSTScheduleDetailLayout(
    @SerialName("id")
    val id: Int,
    @SerialName("url")
    val url: String,
) : Parcelable {

    companion object {
        /**
         * Shared placeholder layout; as a data class, any layout with the same id and url compares
         * equal to it.
         */
        val EMPTY = MSTScheduleDetailLayout(0, "")
    }
}
