/*
 * Carries the header's icon, title and description strings and parcels them as three strings in
 * that order; createFromParcel reads the same three back to rebuild an equal value.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTUpsellHeaderUI(
    val icon: String,
    val title: String,
    val description: String
) : MRTWidgetUI {

    companion object CREATOR : Parcelable.Creator<MRTUpsellHeaderUI> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellHeaderUI {
            // Argument order must match writeToParcel: icon, then title, then description. A null
            // slot makes the assertion throw.
            return MRTUpsellHeaderUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTUpsellHeaderUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(description)
    }
}
