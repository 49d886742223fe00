/*
 * Carries the three display strings of the place picker body: map toolbar title, title and action
 * button label. They are parceled as three strings in declaration order.
 */
package com.belnolin.my.sdk.rent.place_picker.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTPlacePickerPageBodyUI(
    var mapToolbarTitle: String,
    var title: String,
    var actionButton: String,
) : MRTWidgetUI {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mapToolbarTitle)
        dest.writeString(title)
        dest.writeString(actionButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTPlacePickerPageBodyUI> {
        override fun createFromParcel(parcel: Parcel): MRTPlacePickerPageBodyUI {
            return MRTPlacePickerPageBodyUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTPlacePickerPageBodyUI?> {
            return arrayOfNulls(size)
        }
    }
}
