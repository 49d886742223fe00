/*
 * Wraps the place picker page's body so that the page UI can be parceled. It writes nothing of its
 * own and delegates wholly to the body, and reading delegates back to the body's creator.
 */
package com.belnolin.my.sdk.rent.place_picker.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI

data class MRTPlacePickerPageUI(
    var body: MRTPlacePickerPageBody
) : MRTPageUI {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The body's parcel layout is therefore exactly this class's layout.
        body.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTPlacePickerPageUI> {
        override fun createFromParcel(parcel: Parcel): MRTPlacePickerPageUI {
            return MRTPlacePickerPageUI(
                MRTPlacePickerPageBody.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTPlacePickerPageUI?> {
            return arrayOfNulls(size)
        }
    }
}
