/*
 * Holds a rental window as start and end strings, plus an available-time object and an
 * available-duration object, and moves it through an Android Parcel. writeToParcel writes the two
 * strings and then hands the Parcel to each nested object in turn. CREATOR reads everything back
 * in that same order, so the nested objects' bytes sit inline with no length or null marker.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTConfig(
    val startDate: String,
    val endDate: String,
    val availableTime: MRTAvailableTime,
    val availableDuration: MRTAvailableDuration
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfig> = object : Parcelable.Creator<MRTConfig> {
            // Field order must mirror writeToParcel. The non-null assertions hold because only
            // non-null strings are ever written.
            override fun createFromParcel(parcel: Parcel): MRTConfig {
                return MRTConfig(
                    startDate = parcel.readString()!!,
                    endDate = parcel.readString()!!,
                    availableTime = MRTAvailableTime.CREATOR.createFromParcel(parcel),
                    availableDuration = MRTAvailableDuration.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDate)
        dest.writeString(endDate)
        this@MRTConfig.availableTime.writeToParcel(dest, flags)
        this@MRTConfig.availableDuration.writeToParcel(dest, flags)
    }
}
