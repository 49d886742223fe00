/*
 * Wraps a banner's UI and data parts into one Parcelable widget. writeToParcel hands the same
 * parcel to the ui part and then the data part, and each appends its own fields. Creator reads
 * them back in that same order by calling each part's CREATOR.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTPaymentPickerBannerWidget(
    override val ui: MRTPaymentPickerBannerWidgetUI,
    override val data: MRTPaymentPickerBannerWidgetData
) : MRTWidget<MRTPaymentPickerBannerWidgetUI, MRTPaymentPickerBannerWidgetData>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentPickerBannerWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentPickerBannerWidget> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentPickerBannerWidget {
            // Arguments are read by position: ui first, then data, matching writeToParcel.
            // Swapping either side would misread both parts.
            return MRTPaymentPickerBannerWidget(
                MRTPaymentPickerBannerWidgetUI.CREATOR.createFromParcel(parcel),
                MRTPaymentPickerBannerWidgetData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentPickerBannerWidget?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }
}
