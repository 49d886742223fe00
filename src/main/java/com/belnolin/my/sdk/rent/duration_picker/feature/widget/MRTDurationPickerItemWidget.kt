/*
 * Combines one picker item's title UI with its duration data into a single parcelable widget.
 * writeToParcel emits the UI part and then the data part, and the creator reads them with the UI
 * creator and then the data creator in the same order.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

@Immutable
data class MRTDurationPickerItemWidget(
    override val ui: MRTDurationPickerItemUI,
    override val data: MRTDurationPickerItemData,
): MRTWidget<MRTDurationPickerItemUI, MRTDurationPickerItemData>() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerItemWidget> {
            // Neither part records its size in the parcel, so a layout change in either part must
            // be mirrored in both its reader and its writer.
            override fun createFromParcel(source: Parcel) = MRTDurationPickerItemWidget(
                MRTDurationPickerItemUI.CREATOR.createFromParcel(source),
                MRTDurationPickerItemData.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerItemWidget?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
