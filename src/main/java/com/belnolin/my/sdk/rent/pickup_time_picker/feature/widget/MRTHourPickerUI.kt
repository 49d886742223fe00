/*
 * Holds the hours the picker offers. It parcels them as a count followed by each hour in list
 * order, and createFromParcel rebuilds them into a new ArrayList in that same order.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTHourPickerUI(
    var hour: List<MRTHour>
) : MRTWidgetUI {

    companion object CREATOR : Parcelable.Creator<MRTHourPickerUI> {

        override fun createFromParcel(parcel: Parcel): MRTHourPickerUI {
            return MRTHourPickerUI(
                hour = arrayListOf<MRTHour>().also {
                    // The leading count decides how many hours are read. A count of zero gives an
                    // empty list. A wrong count would shift every later read from the shared
                    // parcel.
                    repeat(parcel.readInt()) { _ ->
                        it.add(parcelableCreator<MRTHour>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MRTHourPickerUI?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The size has to come before the elements so that the reader knows when to stop. The
            // hours themselves carry no end marker.
            writeInt(hour.size)
            hour.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

}
