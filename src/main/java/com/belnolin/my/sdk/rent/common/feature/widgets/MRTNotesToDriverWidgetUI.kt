/*
 * Serializes the notes-to-driver label, placeholder and text to a Parcel as three strings, and
 * createFromParcel reads them back by position in the same order.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTNotesToDriverWidgetUI(
    val label: String,
    val placeholder: String,
    val text: String
) : MRTWidgetUI, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTNotesToDriverWidgetUI> = Creator()
    }

    class Creator : Parcelable.Creator<MRTNotesToDriverWidgetUI> {
        override fun createFromParcel(parcel: Parcel): MRTNotesToDriverWidgetUI {
            // Each !! holds for parcels written by writeToParcel, since all three fields are
            // non-null strings. The read order must stay label, placeholder, text, or the values
            // shift into the wrong fields.
            return MRTNotesToDriverWidgetUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTNotesToDriverWidgetUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(placeholder)
        parcel.writeString(text)
    }
}
