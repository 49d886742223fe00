/*
 * Carries the save button's title text through a Parcel as a single string.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTTripPurposeSaveButtonWidgetUI(
    val title: String
) : MRTWidgetUI, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The title is non-null, so the parcel always holds a real string at this position.
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTTripPurposeSaveButtonWidgetUI> = object : Parcelable.Creator<MRTTripPurposeSaveButtonWidgetUI> {
            override fun createFromParcel(parcel: Parcel): MRTTripPurposeSaveButtonWidgetUI {
                // The !! throws a NullPointerException if the parcel gives back null here, for
                // example when the read position does not match where the title was written.
                return MRTTripPurposeSaveButtonWidgetUI(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MRTTripPurposeSaveButtonWidgetUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
