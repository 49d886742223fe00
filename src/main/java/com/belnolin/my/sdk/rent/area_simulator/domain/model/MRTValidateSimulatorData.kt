/*
 * Pairs a name with a simulator message and writes the name first, then lets the message write its
 * own title and type. createFromParcel reads the name and hands the rest of the Parcel to
 * MRTSimulatorMessage's creator, so both sides must keep this order.
 */
package com.belnolin.my.sdk.rent.area_simulator.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTValidateSimulatorData(
    val name: String,
    val message: MRTSimulatorMessage
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        message.writeToParcel(parcel, flags)
    }
    
    companion object CREATOR : Parcelable.Creator<MRTValidateSimulatorData> {
        override fun createFromParcel(parcel: Parcel): MRTValidateSimulatorData = MRTValidateSimulatorData(
            name = parcel.readString()!!,
            message = MRTSimulatorMessage.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<MRTValidateSimulatorData?> = arrayOfNulls(size)
    }
}
