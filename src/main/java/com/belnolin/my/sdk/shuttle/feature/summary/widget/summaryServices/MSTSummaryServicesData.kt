/*
 * Holds the schedule details and session shown by the summary services widget. kotlinx
 * serialization uses the key "data" for the detail list, and Parcelable support is written by
 * hand. writeToParcel writes a count, then each detail, then the session, and CREATOR reads them
 * back in that same order, so the two must change together.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServices

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTSummaryServicesData(@SerialName("data")
                         val scheduleDetails: List<MSTScheduleDetail>,
                         val session: MSTSession) : MFDViewUI(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many details to read before it reaches
        // the session bytes.
        dest.writeInt(this.scheduleDetails.size)
        this.scheduleDetails.forEach {
            it.writeToParcel(dest, flags)
        }
        this.session.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSummaryServicesData> =
            object : Parcelable.Creator<MSTSummaryServicesData> {
                override fun createFromParcel(source: Parcel): MSTSummaryServicesData {
                    val scheduleDetails = (
                            0 until source.readInt()).toList().map {
                        MSTScheduleDetail.CREATOR.createFromParcel(
                            source
                        )
                    }
                    return MSTSummaryServicesData(
                        scheduleDetails,
                        MSTSession.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<MSTSummaryServicesData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
