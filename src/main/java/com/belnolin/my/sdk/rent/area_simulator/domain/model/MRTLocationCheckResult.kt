/*
 * Holds the outcome of checking one location, with an optional area, a status and a message, and
 * writes itself to a Parcel by hand. writeToParcel and CREATOR.createFromParcel must use the same
 * order: the name, a 0/1 presence flag, the area if the flag is 1, the status, then the message.
 */
package com.belnolin.my.sdk.rent.area_simulator.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MRTLocationCheckResult(
    val locationName: String,
    val areaInfo: MRTAreaInfo?,
    val status: MRTAreaCheckStatus,
    val message: String
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationName)
        // A 0 flag tells the reader to skip the area and use null, since the area is written with
        // no marker of its own.
        if (areaInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            areaInfo.writeToParcel(parcel, flags)
        }
        status.writeToParcel(parcel, flags)
        parcel.writeString(message)
    }
    
    companion object CREATOR : Parcelable.Creator<MRTLocationCheckResult> {
        override fun createFromParcel(parcel: Parcel): MRTLocationCheckResult = MRTLocationCheckResult(
            locationName = parcel.readString()!!,
            areaInfo = if (parcel.readInt() == 0) null else parcelableCreator<MRTAreaInfo>().createFromParcel(parcel),
            status = parcelableCreator<MRTAreaCheckStatus>().createFromParcel(parcel),
            message = parcel.readString()!!
        )
        override fun newArray(size: Int): Array<MRTLocationCheckResult?> = arrayOfNulls(size)
    }
}
