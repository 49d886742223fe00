/*
 * Carries the mutable display state of the search-location body, including a nested location list
 * widget, and serialises it into a Parcel field by field in a fixed order that createFromParcel
 * mirrors.
 */
package com.belnolin.my.sdk.rent.search_location.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationListWidget

data class MRTSearchLocationPageBodyUI(
    var searchFieldIcon: String,
    var searchField: String,
    var placeholder: String,
    var list: MRTSearchLocationListWidget,
    var continueButton: String,
    var continueButtonVisibility: Boolean,
) : MRTWidgetUI,
    Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Field order here is the wire format: createFromParcel reads the same sequence, so adding
        // or reordering a field must change both sides together.
        dest.writeString(searchFieldIcon)
        dest.writeString(searchField)
        dest.writeString(placeholder)
        list.writeToParcel(dest, flags)
        dest.writeString(continueButton)
        // Visibility is stored as 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        dest.writeInt(if (continueButtonVisibility) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTSearchLocationPageBodyUI> {
        override fun createFromParcel(parcel: Parcel) =
            MRTSearchLocationPageBodyUI(
                searchFieldIcon = parcel.readString()!!,
                searchField = parcel.readString()!!,
                placeholder = parcel.readString()!!,
                list = MRTSearchLocationListWidget.CREATOR.createFromParcel(parcel),
                continueButton = parcel.readString()!!,
                continueButtonVisibility = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<MRTSearchLocationPageBodyUI?> = arrayOfNulls(size)
    }
}
