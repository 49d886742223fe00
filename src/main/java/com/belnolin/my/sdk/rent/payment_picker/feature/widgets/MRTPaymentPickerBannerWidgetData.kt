/*
 * Carries the banner's message type across a parcel as the enum constant's name string.
 * writeToParcel stores type.name and Creator turns it back with valueOf, so both ends agree only
 * while the constant's name stays the same.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessageType

data class MRTPaymentPickerBannerWidgetData(
    val type: MRTPaymentMessageType
) : MRTWidgetData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentPickerBannerWidgetData> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentPickerBannerWidgetData> {

        override fun createFromParcel(parcel: Parcel): MRTPaymentPickerBannerWidgetData {
            return MRTPaymentPickerBannerWidgetData(
                type = MRTPaymentMessageType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentPickerBannerWidgetData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
    }
}
