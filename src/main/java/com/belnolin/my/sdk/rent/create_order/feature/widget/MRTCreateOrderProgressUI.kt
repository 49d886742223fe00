/*
 * Holds the progress bar colour string for the order-creation progress widget and round-trips it
 * through an Android Parcel as a single string field.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTCreateOrderProgressUI(
    val progressBarColor: String
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(progressBarColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTCreateOrderProgressUI> {
            // Reads back the one string written by writeToParcel; a null string in the parcel
            // makes the !! throw a NullPointerException.
            override fun createFromParcel(source: Parcel) = MRTCreateOrderProgressUI(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<MRTCreateOrderProgressUI>(size)
        }
    }
}
