/*
 * Carries a single id string for schedule info, serializable with kotlinx.serialization and
 * Parcelable; the parcel holds only that string.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleInfoData(
    val id: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This one string is the whole parcel format, so writeToParcel and createFromParcel must
        // stay in step.
        dest.writeString(id)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleInfoData> =
            object : Parcelable.Creator<MSTScheduleInfoData> {
                override fun createFromParcel(parcel: Parcel): MSTScheduleInfoData {
                    // The !! throws NullPointerException if the parcel has a null at this
                    // position, because id cannot be null.
                    return MSTScheduleInfoData(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<MSTScheduleInfoData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
