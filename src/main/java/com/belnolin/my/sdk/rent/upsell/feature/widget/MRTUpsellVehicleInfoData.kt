/*
 * Holds an optional vehicle id and duration id, both null by default, and parcels them as two
 * nullable strings in that order.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTUpsellVehicleInfoData(
    val vehicleId: String? = null,
    val durationId: String? = null
) : MRTWidgetData {

    companion object CREATOR : Parcelable.Creator<MRTUpsellVehicleInfoData> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellVehicleInfoData {
            // No assertion here: readString returns null for a slot written as null, so absent ids
            // survive the round trip.
            return MRTUpsellVehicleInfoData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MRTUpsellVehicleInfoData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vehicleId)
        dest.writeString(durationId)
    }
}
