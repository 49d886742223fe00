/*
 * Pairs the place picker body's display texts with its data, the selected place, as one parcelable
 * widget. writeToParcel emits the UI section and then the data section, with no length or marker
 * between them. createFromParcel therefore has to read them back in exactly that order.
 */
package com.belnolin.my.sdk.rent.place_picker.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTPlacePickerPageBody(
    override val ui: MRTPlacePickerPageBodyUI,
    override val data: MRTPlacePickerPageBodyData
) : MRTWidget<MRTPlacePickerPageBodyUI, MRTPlacePickerPageBodyData>() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTPlacePickerPageBody> {
        override fun createFromParcel(parcel: Parcel): MRTPlacePickerPageBody {
            // Each nested creator consumes only its own fields, which leaves the parcel positioned
            // at the start of the next section.
            return MRTPlacePickerPageBody(
                MRTPlacePickerPageBodyUI.CREATOR.createFromParcel(parcel),
                MRTPlacePickerPageBodyData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTPlacePickerPageBody?> {
            return arrayOfNulls(size)
        }
    }
}
