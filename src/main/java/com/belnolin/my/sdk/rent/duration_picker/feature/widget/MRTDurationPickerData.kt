/*
 * Holds the currently selected rental duration for the duration picker and flattens it to and from
 * an Android Parcel. The parcel holds only the duration's own encoding, so the creator and
 * writeToParcel delegate entirely to the duration's reader and writer.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

@Immutable
data class MRTDurationPickerData(
    val selectedDuration: MRTDuration,
) : MRTWidgetData {
    fun isHourlySelected() = selectedDuration.isHourly

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerData> {
            // The layout is exactly that of MRTDuration with nothing added, so any change to
            // MRTDuration's parcel format carries through here.
            override fun createFromParcel(source: Parcel) = MRTDurationPickerData(
                selectedDuration = MRTDuration.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerData?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        selectedDuration.writeToParcel(dest, flags)
    }
}
