/*
 * Pairs a search-area result UI with its data as one Parcelable widget. It writes the UI part and
 * then the data part into the same parcel, and reads them back in that order.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTSearchAreaResultWidget(
    override val ui: MRTSearchAreaResultUI,
    override val data: MRTSearchAreaResultData,
) : MRTWidget<MRTSearchAreaResultUI, MRTSearchAreaResultData>() {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(this.ui) { writeToParcel(dest, flags) }
        with(this.data) { writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<MRTSearchAreaResultWidget> {
        override fun createFromParcel(parcel: Parcel): MRTSearchAreaResultWidget {
            // Kotlin evaluates these arguments in the order written, so ui is read before data,
            // matching writeToParcel; reordering either side would misread the parcel.
            return MRTSearchAreaResultWidget(
                ui = MRTSearchAreaResultUI.createFromParcel(parcel),
                data = MRTSearchAreaResultData.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MRTSearchAreaResultWidget?> {
            return arrayOfNulls(size)
        }
    }
}
