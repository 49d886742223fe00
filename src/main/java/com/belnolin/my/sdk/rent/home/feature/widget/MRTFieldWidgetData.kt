/*
 * Holds two flags for a field widget and stores each in a parcel as an int, 1 for true and 0 for
 * false, restoring them in the order they were written.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTFieldWidgetData(
        val isEnabled: Boolean = true,
        val isRequired: Boolean = false
) : MRTWidgetData {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(if (isRequired) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFieldWidgetData> = object : Parcelable.Creator<MRTFieldWidgetData> {

            override fun createFromParcel(parcel: Parcel): MRTFieldWidgetData {
                // Arguments are evaluated left to right, so the first int read becomes isEnabled;
                // any nonzero value counts as true.
                return MRTFieldWidgetData(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MRTFieldWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
