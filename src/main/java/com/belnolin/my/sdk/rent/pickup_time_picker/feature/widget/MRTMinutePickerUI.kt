/*
 * Holds the minutes the picker offers. It parcels them as a count followed by each minute in list
 * order, and createFromParcel rebuilds them into a new ArrayList in that same order.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTMinutePickerUI(
    var minute: List<MRTMinute>
) : MRTWidgetUI {

    companion object CREATOR : Parcelable.Creator<MRTMinutePickerUI> {

        override fun createFromParcel(parcel: Parcel): MRTMinutePickerUI {
            return MRTMinutePickerUI(
                minute = arrayListOf<MRTMinute>().also {
                    // The leading count decides how many minutes are read. A count of zero yields
                    // an empty list. A count that disagrees with the elements misaligns every
                    // later read from the same parcel.
                    repeat(parcel.readInt()) { _ ->
                        it.add(parcelableCreator<MRTMinute>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MRTMinutePickerUI?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The size must be written before the elements, because the minutes carry no end
            // marker for the reader.
            writeInt(minute.size)
            minute.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

}
