/*
 * Puts a header holding only a title through a Parcel as a single string.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormHourlyPageHeader(val title: String) : MRTWidgetUI {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    class Creator : Parcelable.Creator<MRTFormHourlyPageHeader> {
        override fun createFromParcel(parcel: Parcel): MRTFormHourlyPageHeader {
            // readString returns a nullable type, and !! throws NullPointerException if the parcel
            // holds null here, because title cannot be null.
            return MRTFormHourlyPageHeader(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTFormHourlyPageHeader?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormHourlyPageHeader> = Creator()
    }
}
