/*
 * Holds the text label of the upsell form's update button and writes it to a Parcel as a single
 * string.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTUpsellFormUpdateButtonUI(
    val label: String
) : MRTWidgetUI {

    companion object CREATOR : Parcelable.Creator<MRTUpsellFormUpdateButtonUI> {
        /**
         * A null string in the parcel makes the !! throw a NullPointerException instead of
         * building a button with no label.
         */
        override fun createFromParcel(parcel: Parcel) = MRTUpsellFormUpdateButtonUI(
            label = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MRTUpsellFormUpdateButtonUI?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(label)
    }
}
