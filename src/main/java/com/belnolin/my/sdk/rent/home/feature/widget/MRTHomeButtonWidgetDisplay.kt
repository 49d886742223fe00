/*
 * Holds a single button title and parcels it as one string, reading it back as the same string.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTHomeButtonWidgetDisplay(
        val title: String = ""
) : MRTWidgetUI {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomeButtonWidgetDisplay> = object : Parcelable.Creator<MRTHomeButtonWidgetDisplay> {

            override fun createFromParcel(parcel: Parcel): MRTHomeButtonWidgetDisplay {
                // The !! throws if the parcel holds a null string at this position; writeToParcel
                // never writes one because title is a non-null String.
                return MRTHomeButtonWidgetDisplay(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MRTHomeButtonWidgetDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
