/*
 * Data half of the upgrade card, holding one string that defaults to empty and is parcelled as a
 * single string.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTUpsellUpgradeCardData(
    val placeholder: String = ""
) : MRTWidgetData {

    companion object CREATOR : Parcelable.Creator<MRTUpsellUpgradeCardData> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellUpgradeCardData {
            // Reads the one string writeToParcel wrote. The assertion throws if that slot is null,
            // which the non-null property never writes.
            return MRTUpsellUpgradeCardData(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTUpsellUpgradeCardData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeholder)
    }
}
