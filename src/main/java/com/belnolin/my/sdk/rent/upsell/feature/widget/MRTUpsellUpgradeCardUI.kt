/*
 * Holds the upgrade card's badge text, description and a nested vehicle-info widget, parcelled as
 * two strings followed by the widget's own fields inline.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTUpsellUpgradeCardUI(
    val badgeText: String,
    val description: String,
    val vehicleInfo: MRTUpsellVehicleInfoWidget,
) : MRTWidgetUI {

    companion object CREATOR : Parcelable.Creator<MRTUpsellUpgradeCardUI> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellUpgradeCardUI {
            // Reads badge text, then description, then hands the same parcel to the vehicle-info
            // creator, mirroring the order of writeToParcel.
            return MRTUpsellUpgradeCardUI(
                parcel.readString()!!,
                parcel.readString()!!,
                MRTUpsellVehicleInfoWidget.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTUpsellUpgradeCardUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(badgeText)
        dest.writeString(description)
        // Written with no type marker, so the reader must call that widget's creator directly at
        // this point.
        vehicleInfo.writeToParcel(dest, flags)
    }
}
