/*
 * Holds a status title and subtitle and parcels them as two consecutive strings.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTCreateOrderStatusUI(
    val title: String,
    val subtitle: String
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The title is written before the subtitle, and createFromParcel reads them by position in
        // the same order, so reordering either side swaps the texts.
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTCreateOrderStatusUI> {
            override fun createFromParcel(parcel: Parcel): MRTCreateOrderStatusUI {
                // Both reads use !!, so a parcel holding a null string in either slot throws a
                // NullPointerException instead of building the object.
                return MRTCreateOrderStatusUI(
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MRTCreateOrderStatusUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
