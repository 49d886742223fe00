/*
 * Holds the title and description text of the not-found widget and writes them to a Parcel as two
 * strings, in that order.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTSearchLocationListNotFoundUI(
    var title: String,
    var description: String,
) : MRTWidgetUI {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MRTSearchLocationListNotFoundUI> {
                // Arguments are evaluated left to right, so the first string read becomes title
                // and the second becomes description. The !! throws if either slot holds null.
                override fun createFromParcel(parcel: Parcel): MRTSearchLocationListNotFoundUI =
                    MRTSearchLocationListNotFoundUI(
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<MRTSearchLocationListNotFoundUI?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(title)
        dest.writeString(description)
    }
}
