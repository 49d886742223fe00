/*
 * Describes the chosen fleet by car id, car type and service type, with optional marketing data.
 * writeToParcel writes the marketing fields inline after an int flag, and createFromParcel reads
 * that flag to decide whether to rebuild them through MRDFleetMarketing.CREATOR.
 */
package com.belnolin.my.sdk.ride.order.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
data class MRDSelectedFleet(
    val carId: String,
    val carType: String,
    val serviceTypeId: Int,
    val marketing: MRDFleetMarketing? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carId)
        dest.writeString(carType)
        dest.writeInt(serviceTypeId)
        // Presence flag precedes the optional marketing payload
        dest.writeInt(if (marketing != null) 1 else 0)
        // Marketing writes its own four strings directly into this parcel, with no class name
        // written before them.
        marketing?.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRDSelectedFleet> {
        override fun createFromParcel(parcel: Parcel): MRDSelectedFleet {
            return MRDSelectedFleet(
                carId = parcel.readString()!!,
                carType = parcel.readString()!!,
                serviceTypeId = parcel.readInt(),
                marketing = if (parcel.readInt() == 0) null else MRDFleetMarketing.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRDSelectedFleet?> = arrayOfNulls(size)
    }
}
