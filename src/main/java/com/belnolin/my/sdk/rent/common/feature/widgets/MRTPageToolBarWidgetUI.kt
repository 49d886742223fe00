/*
 * Holds a toolbar's title and right-button text and flattens them into an Android Parcel as two
 * strings, which the CREATOR companion reads back in the same order.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPageToolBarWidgetUI(
    var title: String,
    var rightButton: String,
) : MRTWidgetUI {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(rightButton)
    }

    companion object CREATOR : Parcelable.Creator<MRTPageToolBarWidgetUI> {
        override fun createFromParcel(parcel: Parcel): MRTPageToolBarWidgetUI {
            // Reads title, then rightButton, matching the write order; if either string comes back
            // null, the !! throws.
            return MRTPageToolBarWidgetUI(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MRTPageToolBarWidgetUI?> {
            return arrayOfNulls(size)
        }
    }

}
