/*
 * Holds the place currently chosen in the picker body, which may be absent. It is parceled as a
 * presence flag, followed by the place when one is set.
 */
package com.belnolin.my.sdk.rent.place_picker.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTPlacePickerPageBodyData(
    var selectedPlace: MRTPlace?,
) : MRTWidgetData {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the mutable property into a local lets the null check smart-cast, since a var
        // could change between the check and the write.
        val selectedPlace = this.selectedPlace
        if (selectedPlace != null) {
            // Flag 1 means a place follows, while 0 ends this section, so a null place costs only
            // the int.
            dest.writeInt(1)
            selectedPlace.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTPlacePickerPageBodyData> {
        override fun createFromParcel(parcel: Parcel): MRTPlacePickerPageBodyData {
            return MRTPlacePickerPageBodyData(
                if (parcel.readInt() == 0) null else MRTPlace.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTPlacePickerPageBodyData?> {
            return arrayOfNulls(size)
        }
    }
}
