/*
 * Holds the single selected hour and puts it into a Parcel by calling only that hour's own
 * writeToParcel. The parcel therefore carries nothing but the hour's fields, with no marker or
 * count around them.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTHourPickerData(
    var selected: MRTHour,
) : MRTWidgetData {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        selected.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTHourPickerData> {

        /**
         * This read has to consume exactly the bytes that selected.writeToParcel produced, because
         * nothing precedes or follows the hour in the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = MRTHourPickerData(
            selected = parcelableCreator<MRTHour>().createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTHourPickerData?>(size)

    }
}
