/*
 * Holds the banner's icon and title strings and writes them to a parcel as two consecutive
 * strings, icon then title. Creator reads them back in the same order.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTPaymentPickerBannerWidgetUI(
    val icon: String,
    val title: String
) : MRTWidgetUI {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentPickerBannerWidgetUI> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentPickerBannerWidgetUI> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentPickerBannerWidgetUI {
            return MRTPaymentPickerBannerWidgetUI(
                icon = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentPickerBannerWidgetUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
    }
}
