/*
 * Carries passenger and luggage icons with their counts as display strings. It parcels them as
 * four strings in declaration order, which the Creator reads back the same way. Unlike the other
 * models here, it implements Parcelable directly instead of a widget UI interface, and it is
 * marked deprecated.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

@Deprecated("")
data class MRTConfirmationVehicleCapacityUI(
    val passengerIcon: String,
    val passengerCount: String,
    val luggageIcon: String,
    val luggageCount: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(passengerIcon)
        parcel.writeString(passengerCount)
        parcel.writeString(luggageIcon)
        parcel.writeString(luggageCount)
    }

    class Creator : Parcelable.Creator<MRTConfirmationVehicleCapacityUI> {
        /**
         * Each !! throws if the parcel holds a null where a string was expected. All four reads
         * follow the write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MRTConfirmationVehicleCapacityUI {
            return MRTConfirmationVehicleCapacityUI(
                passengerIcon = parcel.readString()!!,
                passengerCount = parcel.readString()!!,
                luggageIcon = parcel.readString()!!,
                luggageCount = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTConfirmationVehicleCapacityUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationVehicleCapacityUI> = Creator()
    }
}
