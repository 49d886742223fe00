/*
 * Holds the divider's component id and parcels it as a single string.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTDividerWidgetUI(val componentId: String = "") : MRTWidgetUI {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(componentId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDividerWidgetUI> = object : Parcelable.Creator<MRTDividerWidgetUI> {
            override fun createFromParcel(parcel: Parcel): MRTDividerWidgetUI {
                // The id is always written as a non-null string, so the !! holds for parcels this
                // class wrote; a null string in the parcel would throw here.
                return MRTDividerWidgetUI(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MRTDividerWidgetUI?> = arrayOfNulls(size)
        }
    }
}
