/*
 * Wraps a single day index for the rental-area day widget and stores it in a Parcel as one int.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTConfirmationRentalAreaDayData(
    val dayIndex: Int = 0
) : MRTWidgetData {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(dayIndex)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRTConfirmationRentalAreaDayData> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationRentalAreaDayData = with(parcel) {
            MRTConfirmationRentalAreaDayData(readInt())
        }

        override fun newArray(size: Int): Array<MRTConfirmationRentalAreaDayData?> = arrayOfNulls(size)
    }
}
