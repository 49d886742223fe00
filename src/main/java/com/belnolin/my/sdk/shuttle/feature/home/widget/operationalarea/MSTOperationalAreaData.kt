/*
 * Holds a city count that JSON maps from the "icon" key and that crosses a Parcel as a single Int.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.operationalarea

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTOperationalAreaData(
    @SerialName("icon") val totalCity: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalCity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTOperationalAreaData> = object : Parcelable.Creator<MSTOperationalAreaData> {
            // Reads back the one Int that writeToParcel wrote, so any added field must be written
            // and read in the same order on both sides.
            override fun createFromParcel(parcel: Parcel) = MSTOperationalAreaData(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<MSTOperationalAreaData?>(size)
        }
    }
}
