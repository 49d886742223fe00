/*
 * Holds a page header's title and writes it into a Parcel as one string. CREATOR reads that string
 * back, so the header can be nested inside a larger parcel.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormDailyPageHeader(val title: String) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFormDailyPageHeader> {
            // readString returns a nullable value, so !! throws if that slot holds null.
            override fun createFromParcel(parcel: Parcel) =
                MRTFormDailyPageHeader(parcel.readString()!!)

            override fun newArray(size: Int): Array<MRTFormDailyPageHeader?> =
                arrayOfNulls(size)
        }
    }
}
