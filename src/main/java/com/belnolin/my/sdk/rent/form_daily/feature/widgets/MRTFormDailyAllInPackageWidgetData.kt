/*
 * Holds the widget's selected and visible flags and writes them to a Parcel as two ints, in that
 * order.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTFormDailyAllInPackageWidgetData(
    val isSelected: Boolean,
    val isVisible: Boolean
) : MRTWidgetData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as the ints 1 or 0. The read side treats any nonzero value as true,
        // so a stored 1 reads back as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFormDailyAllInPackageWidgetData> {

            override fun createFromParcel(source: Parcel): MRTFormDailyAllInPackageWidgetData {
                // isSelected is read first and isVisible second, matching the order in
                // writeToParcel; swapping them would swap the two flags.
                return MRTFormDailyAllInPackageWidgetData(
                    isSelected = source.readInt() != 0,
                    isVisible = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MRTFormDailyAllInPackageWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
