/*
 * Holds one URL string that can be encoded with kotlinx serialization or sent through an Android
 * Parcel, where it is written and read back as a single string.
 */
package com.belnolin.my.sdk.foundation.feature.fleet.widget.fleetGroup

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class MFDFleetGroupData(
    val url:String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDFleetGroupData> = object : Parcelable.Creator<MFDFleetGroupData> {
            override fun createFromParcel(parcel: Parcel): MFDFleetGroupData {
                // The read string is forced non-null with !!, so a parcel holding a null string in
                // this slot throws NullPointerException instead of producing an object.
                // writeToParcel writes the non-null url, so a round trip through this class
                // succeeds.
                return MFDFleetGroupData(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MFDFleetGroupData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
