/*
 * Holds the display strings for the duration selector widget: title, icon, selected value text and
 * estimated end time. They are parcelled as four strings in declaration order.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTUpsellFormDurationSelectorUI(
    val title: String,
    val icon: String,
    val selectedDisplay: String,
    val estimateEndTime: String
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    /**
     * The order must match createFromParcel, which passes the strings to the constructor by
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeString(icon)
            writeString(selectedDisplay)
            writeString(estimateEndTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormDurationSelectorUI> =
            object : Parcelable.Creator<MRTUpsellFormDurationSelectorUI> {
                // All four fields are non-null, so a null string read from the parcel makes !!
                // throw instead of building a partial object.
                override fun createFromParcel(parcel: Parcel) =
                    MRTUpsellFormDurationSelectorUI(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<MRTUpsellFormDurationSelectorUI?> =
                    arrayOfNulls(size)
            }
    }
}
