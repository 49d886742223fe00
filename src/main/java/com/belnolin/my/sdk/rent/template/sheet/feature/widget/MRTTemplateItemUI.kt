/*
 * Holds an item widget's parcelable display text: a required title plus a subtitle and an icon URL
 * that both default to empty. All three are written and read back as strings in declaration order.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTTemplateItemUI(
    val title: String,
    val subtitle: String = "",
    val iconUrl: String = ""
): MRTWidgetUI {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // All three fields are non-null, so the defaults are written as empty strings, not nulls.
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MRTTemplateItemUI> {
        /**
         * Reads three strings in write order (title, subtitle, iconUrl); each !! throws if the
         * parcel holds null at that position.
         */
        override fun createFromParcel(parcel: Parcel): MRTTemplateItemUI = MRTTemplateItemUI(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<MRTTemplateItemUI?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTTemplateItemUI> = Creator()
    }
}
