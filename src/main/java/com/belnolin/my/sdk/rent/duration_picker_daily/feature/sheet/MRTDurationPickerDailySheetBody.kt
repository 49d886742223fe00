/*
 * Holds the sheet's body: the daily duration picker widget and the save button's label. In a
 * parcel, the widget's own data comes first and the label string follows. CREATOR reads them back
 * in that order.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyWidget

data class MRTDurationPickerDailySheetBody(
    val durationPicker: MRTDurationPickerDailyWidget,
    val saveButton: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The widget writes its fields before the label, so the reader must call the widget's
        // CREATOR before readString.
        durationPicker.writeToParcel(dest, flags)
        dest.writeString(saveButton)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerDailySheetBody> {
            override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailySheetBody {
                return MRTDurationPickerDailySheetBody(
                    durationPicker = MRTDurationPickerDailyWidget.CREATOR.createFromParcel(parcel),
                    saveButton = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<MRTDurationPickerDailySheetBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
