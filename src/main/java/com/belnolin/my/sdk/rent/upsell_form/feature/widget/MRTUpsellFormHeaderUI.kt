/*
 * Holds the four text values of the upsell form header and turns them into an Android Parcel and
 * back. createFromParcel reads the strings in the same order that writeToParcel writes them, so
 * the two must change together.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTUpsellFormHeaderUI(
    val label: String,
    val icon: String,
    val title: String,
    val description: String
) : MRTWidgetUI {

    companion object CREATOR : Parcelable.Creator<MRTUpsellFormHeaderUI> {
        /**
         * Each !! throws a NullPointerException if the parcel holds a null string at that
         * position.
         */
        override fun createFromParcel(parcel: Parcel) = MRTUpsellFormHeaderUI(
            label = parcel.readString()!!,
            icon = parcel.readString()!!,
            title = parcel.readString()!!,
            description = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MRTUpsellFormHeaderUI?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(label)
        writeString(icon)
        writeString(title)
        writeString(description)
    }
}
