/*
 * Serializes three text fields to a Parcel as strings in a fixed order (label, placeholder, text),
 * and createFromParcel reads them back by position in that same order.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTFlightNumberWidgetUI(
    val label: String,
    val placeholder: String,
    val text: String
) : MRTWidgetUI, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFlightNumberWidgetUI> = Creator()
    }

    class Creator : Parcelable.Creator<MRTFlightNumberWidgetUI> {
        override fun createFromParcel(parcel: Parcel): MRTFlightNumberWidgetUI {
            // The !! asserts that each string read is non-null, which holds for parcels written by
            // writeToParcel because every field is non-null. Reordering the writes without
            // reordering these reads would silently swap the values.
            return MRTFlightNumberWidgetUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTFlightNumberWidgetUI?> {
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
