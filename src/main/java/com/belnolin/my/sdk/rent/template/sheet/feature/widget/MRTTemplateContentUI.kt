/*
 * Holds a content widget's parcelable display text, a title and a description. Both strings are
 * written and read back in the same fixed order, title first.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTTemplateContentUI(
    val title: String,
    val description: String
): MRTWidgetUI {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Order matters because the parcel has no field names: the second string read back always
        // becomes the description.
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MRTTemplateContentUI> {
        /**
         * Reads title, then description; either !! throws if the parcel holds null at that
         * position.
         */
        override fun createFromParcel(parcel: Parcel): MRTTemplateContentUI = MRTTemplateContentUI(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<MRTTemplateContentUI?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTTemplateContentUI> = Creator()
    }
}
