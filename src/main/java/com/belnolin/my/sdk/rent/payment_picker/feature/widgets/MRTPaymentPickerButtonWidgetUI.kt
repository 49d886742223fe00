/*
 * Holds the button's title and icon strings, parcelled as two strings with title first. This is
 * the reverse of the banner UI's icon-then-title layout.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTPaymentPickerButtonWidgetUI(
    val title: String,
    val icon: String,
) : MRTWidgetUI {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentPickerButtonWidgetUI> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentPickerButtonWidgetUI> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentPickerButtonWidgetUI {
            return MRTPaymentPickerButtonWidgetUI(
                title = parcel.readString()!!,
                icon = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentPickerButtonWidgetUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(icon)
    }
}
