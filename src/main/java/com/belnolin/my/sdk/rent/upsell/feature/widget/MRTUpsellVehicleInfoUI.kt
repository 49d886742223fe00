/*
 * Holds an upsell vehicle card's four display strings and makes them Parcelable for passing
 * between components. Parcels are read back by position, so writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTUpsellVehicleInfoUI(
    val vehicleImageUrl: String,
    val vehicleName: String,
    val dateTimeText: String,
    val durationText: String
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vehicleImageUrl)
        dest.writeString(vehicleName)
        dest.writeString(dateTimeText)
        dest.writeString(durationText)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellVehicleInfoUI> = object : Parcelable.Creator<MRTUpsellVehicleInfoUI> {
            // Each readString result is forced with !!, so a null string in the parcel throws
            // NullPointerException instead of yielding a partly filled object.
            override fun createFromParcel(parcel: Parcel): MRTUpsellVehicleInfoUI = MRTUpsellVehicleInfoUI(
                vehicleImageUrl = parcel.readString()!!,
                vehicleName = parcel.readString()!!,
                dateTimeText = parcel.readString()!!,
                durationText = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MRTUpsellVehicleInfoUI?> = arrayOfNulls(size)
        }
    }
}
