/*
 * Pairs the display part and the data part of one calendar day into a single widget. Parceling
 * writes ui and then data back to back, and createFromParcel reads them in the same order. Each
 * part must therefore read exactly what it wrote, or the parts after it are read from the wrong
 * place in the parcel.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTCalendarPickerItemWidget(
        override val ui: MRTCalendarPickerItemUI,
        override val data: MRTCalendarPickerItemData
) : MRTWidget<MRTCalendarPickerItemUI, MRTCalendarPickerItemData>() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTCalendarPickerItemWidget> {
        override fun createFromParcel(source: Parcel): MRTCalendarPickerItemWidget {
            // This order must match writeToParcel. Reading data before ui would give each creator
            // the other part's bytes.
            val ui = MRTCalendarPickerItemUI.createFromParcel(source)
            val data = MRTCalendarPickerItemData.createFromParcel(source)
            return MRTCalendarPickerItemWidget(ui, data)
        }

        override fun newArray(size: Int): Array<MRTCalendarPickerItemWidget?> {
            return arrayOfNulls(size)
        }
    }

}
