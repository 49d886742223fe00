/*
 * Holds the save button's title text and parcels it as one string.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTTemplateSaveButtonUI(
    val title: String,
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<MRTTemplateSaveButtonUI> {
        override fun createFromParcel(parcel: Parcel): MRTTemplateSaveButtonUI {
            // The title is always written from a non-null String, so the read is asserted
            // non-null; a parcel holding a null string at this position would throw
            // NullPointerException.
            return MRTTemplateSaveButtonUI(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MRTTemplateSaveButtonUI?> {
            return arrayOfNulls(size)
        }
    }
}
