/*
 * Bundles a button's UI and data parts into a single Parcelable widget. Its parcel layout is the
 * UI fields followed directly by the data fields. writeToParcel passes the same parcel to each
 * part in turn, and Creator restores them by calling the parts' own CREATORs in the same order.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTPaymentPickerButtonWidget(
    override val ui: MRTPaymentPickerButtonWidgetUI,
    override val data: MRTPaymentPickerButtonWidgetData,
) : MRTWidget<MRTPaymentPickerButtonWidgetUI, MRTPaymentPickerButtonWidgetData>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentPickerButtonWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentPickerButtonWidget> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentPickerButtonWidget {
            // Constructor arguments are positional, so the ui read must stay ahead of the data
            // read to mirror writeToParcel.
            return MRTPaymentPickerButtonWidget(
                MRTPaymentPickerButtonWidgetUI.CREATOR.createFromParcel(parcel),
                MRTPaymentPickerButtonWidgetData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentPickerButtonWidget?> {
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
