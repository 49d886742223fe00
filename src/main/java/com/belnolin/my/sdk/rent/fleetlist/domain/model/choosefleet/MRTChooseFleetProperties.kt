package com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet

import android.os.Parcel
import android.os.Parcelable

/**
 * The `MRTChooseFleetProperties` class represents the properties of a model for choosing fleet information.
 * It is a Parcelable implementation for serialization and deserialization of the model data.
 *
 * @property sessionId The session ID associated with the fleet selection.
 * @property isDaily Indicates whether the fleet selection is for a daily rental.
 */
data class MRTChooseFleetProperties(
    val sessionId: String,
    val isDaily: Boolean
) : Parcelable {

    /**
     * Fields are written in the order createFromParcel reads them: sessionId first, then isDaily
     * as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeInt(if (isDaily) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTChooseFleetProperties> {
        override fun createFromParcel(parcel: Parcel): MRTChooseFleetProperties {
            // Any nonzero int reads back as true; a null sessionId in the parcel throws
            // NullPointerException here.
            return MRTChooseFleetProperties(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MRTChooseFleetProperties?> {
            return arrayOfNulls(size)
        }
    }
}
