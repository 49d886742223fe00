/*
 * Wraps an id and an optional schedule area for parcelling. The id is written first, then a 0/1
 * flag, and then, only when the flag is 1, the area's own fields inline. createFromParcel reads
 * these values back in the same order.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScheduleAreaResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("schedule_area")
    val scheduleArea: ScheduleArea? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (scheduleArea == null) {
            dest.writeInt(0)
            // With no area, the parcel ends after the flag, and the reader sees 0 and stops.
            return
        }
        dest.writeInt(1)
        scheduleArea.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleAreaResponse> {
            override fun createFromParcel(parcel: Parcel): ScheduleAreaResponse {
                return ScheduleAreaResponse(
                    id = parcel.readString(),
                    scheduleArea = if (parcel.readInt() == 0) null
                    else ScheduleArea.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ScheduleAreaResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
