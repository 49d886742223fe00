/*
 * Carries the input's label, placeholder and current text through a Parcel as three strings in a
 * fixed order.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTTripPurposeInputWidgetUI(
    val label: String,
    val placeholder: String,
    val text: String
) : MRTWidgetUI {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each read in createFromParcel takes the next string, so this order must match the order of
     * the named arguments there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(placeholder)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<MRTTripPurposeInputWidgetUI> {
        /**
         * Each !! throws if a read yields null, which writeToParcel never produces because all
         * three fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): MRTTripPurposeInputWidgetUI {
            return MRTTripPurposeInputWidgetUI(
                label = parcel.readString()!!,
                placeholder = parcel.readString()!!,
                text = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTTripPurposeInputWidgetUI?> {
            return arrayOfNulls(size)
        }
    }
}
