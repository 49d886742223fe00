/*
 * Carries the service identifier for a schedule detail, named service_id when serialized, and
 * parcels it as a single string.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleDetailData(
    @SerialName("service_id")
    val serviceId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTScheduleDetailData> {
            override fun createFromParcel(source: Parcel): MSTScheduleDetailData {
                // Reads back the one string written by writeToParcel. The !! throws a
                // NullPointerException if that slot in the parcel holds null.
                return MSTScheduleDetailData(
                    serviceId = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MSTScheduleDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
