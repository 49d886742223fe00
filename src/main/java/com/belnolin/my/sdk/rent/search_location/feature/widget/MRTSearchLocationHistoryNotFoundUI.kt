/*
 * Holds a title and a description string and writes them to a Parcel in that order; CREATOR reads
 * them back in the same order, so the write and read steps must change together.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTSearchLocationHistoryNotFoundUI(
    var title: String,
    var description: String
) : MRTWidgetUI {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MRTSearchLocationHistoryNotFoundUI> = object: Parcelable.Creator<MRTSearchLocationHistoryNotFoundUI> {
            override fun createFromParcel(parcel: Parcel): MRTSearchLocationHistoryNotFoundUI {
                // The !! makes a null string read from the parcel throw a NullPointerException
                // here instead of producing a null title or description.
                return MRTSearchLocationHistoryNotFoundUI(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MRTSearchLocationHistoryNotFoundUI?> {
                return arrayOfNulls(size)
            }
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
