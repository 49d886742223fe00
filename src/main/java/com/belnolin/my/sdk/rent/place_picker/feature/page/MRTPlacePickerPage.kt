/*
 * Bundles a place picker page's request and its UI into one page that can travel through an
 * Android Parcel. The request is flattened first and the UI right after it, with nothing in
 * between. The creator rebuilds both by reading in that same order, so the two sides must stay
 * aligned.
 */
package com.belnolin.my.sdk.rent.place_picker.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage

data class MRTPlacePickerPage(
    override val request: MRTPlacePickerPageRequest,
    override val ui: MRTPlacePickerPageUI,
) : MRTBasePage<MRTPlacePickerPageRequest, MRTPlacePickerPageUI>() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android's Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<MRTPlacePickerPage> {
        override fun createFromParcel(parcel: Parcel): MRTPlacePickerPage {
            return MRTPlacePickerPage(
                MRTPlacePickerPageRequest.CREATOR.createFromParcel(parcel),
                MRTPlacePickerPageUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTPlacePickerPage?> {
            return arrayOfNulls(size)
        }
    }
}
