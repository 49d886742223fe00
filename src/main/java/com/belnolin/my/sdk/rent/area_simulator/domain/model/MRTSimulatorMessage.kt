/*
 * Holds a message title and type and writes both to a Parcel as strings, which createFromParcel
 * reads back in the same order.
 */
package com.belnolin.my.sdk.rent.area_simulator.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Message content with a title and a type
 */
data class MRTSimulatorMessage(
    val title: String,
    val type: String
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
    }
    
    companion object CREATOR : Parcelable.Creator<MRTSimulatorMessage> {
        /**
         * If either string reads back as null, the non-null assertion throws instead of building
         * the message.
         */
        override fun createFromParcel(parcel: Parcel): MRTSimulatorMessage = MRTSimulatorMessage(
            title = parcel.readString()!!,
            type = parcel.readString()!!
        )
        override fun newArray(size: Int): Array<MRTSimulatorMessage?> = arrayOfNulls(size)
    }
}
