/*
 * Bundles a UI part and a data part into one card action widget that can cross a Parcel;
 * writeToParcel writes the UI part and then the data part, and the private constructor reads them
 * back in that same order through each part's CREATOR.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class MRTPaymentPickerCardActionWidget(
    val ui: MRTPaymentPickerCardActionWidgetUI,
    val data: MRTPaymentPickerCardActionWidgetData,
) : Parcelable {

    /**
     * Both parts store a single string, so swapping these reads would not fail but would silently
     * put the action id into the title and the title into the action id.
     */
    private constructor(p: Parcel) : this(
        MRTPaymentPickerCardActionWidgetUI.CREATOR.createFromParcel(p),
        MRTPaymentPickerCardActionWidgetData.CREATOR.createFromParcel(p),
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPaymentPickerCardActionWidget> {

            override fun createFromParcel(p: Parcel): MRTPaymentPickerCardActionWidget =
                MRTPaymentPickerCardActionWidget(p)

            override fun newArray(size: Int): Array<out MRTPaymentPickerCardActionWidget?> =
                Array(size) { null }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        ui.writeToParcel(this, flags)
        data.writeToParcel(this, flags)
    }
}
