/*
 * Holds one titled entry and flattens it to an Android Parcel as a single string; the CREATOR
 * rebuilds it by reading that same string back.
 */
package com.belnolin.my.sdk.rent.operational_area.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTOperationalAreaItemUI(
    var title: String
) : MRTWidgetUI {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTOperationalAreaItemUI> =
            object : Parcelable.Creator<MRTOperationalAreaItemUI> {
                override fun createFromParcel(source: Parcel): MRTOperationalAreaItemUI {
                    // The non-null assertion throws if the parcel holds a null string at this
                    // position; writeToParcel always writes the non-null title here.
                    return MRTOperationalAreaItemUI(source.readString()!!)
                }

                override fun newArray(size: Int): Array<MRTOperationalAreaItemUI?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
    }
}
