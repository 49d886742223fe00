/*
 * Holds the single selected minute and puts it into a Parcel by calling only that minute's own
 * writeToParcel. The parcel therefore carries just the minute's fields, with no count or marker
 * around them.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTMinutePickerData(
    var selected: MRTMinute,
) : MRTWidgetData {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        selected.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTMinutePickerData> {

        /**
         * This read must consume exactly what selected.writeToParcel wrote, since no count or
         * marker surrounds the minute.
         */
        override fun createFromParcel(parcel: Parcel) = MRTMinutePickerData(
            selected = parcelableCreator<MRTMinute>().createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTMinutePickerData?>(size)

    }
}
