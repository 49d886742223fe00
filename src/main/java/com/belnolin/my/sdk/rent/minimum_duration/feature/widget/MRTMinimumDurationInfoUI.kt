/*
 * Carries the title and description text for the minimum-duration widget and writes both strings
 * to a Parcel in a fixed order.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTMinimumDurationInfoUI(val title: String, val description: String) : MRTWidgetUI {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTMinimumDurationInfoUI> = object : Parcelable.Creator<MRTMinimumDurationInfoUI> {

            // Reads title then description, matching the write order; the !! throws if the parcel
            // holds a null string at either position.
            override fun createFromParcel(parcel: Parcel) = MRTMinimumDurationInfoUI(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<MRTMinimumDurationInfoUI?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }
}
