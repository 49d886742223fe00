package com.belnolin.my.sdk.rent.payment_picker.feature.sheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet

/**
 * A sheet representing a Payment Picker's request and UI layout.
 *
 * @property request Sheet request object that holds the request parameters.
 * @property ui Sheet UI object that holds the UI-specific data models.
 */
data class MRTPaymentPickerSheet(
    override val request: MRTPaymentPickerSheetRequest,
    override val ui: MRTPaymentPickerSheetUI
) : MRTBaseSheet<MRTPaymentPickerSheetRequest, MRTPaymentPickerSheetUI>() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The request is written directly before the UI, with no marker or length between them.
     * createFromParcel reads them back in this same order, so the two steps must stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    /**
     * Reading consumes the request's fields and then the UI's. Each creator must read exactly what
     * its writeToParcel wrote, or the UI read starts at the wrong position.
     */
    internal companion object CREATOR : Parcelable.Creator<MRTPaymentPickerSheet> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentPickerSheet {
            val request = MRTPaymentPickerSheetRequest.CREATOR.createFromParcel(parcel)
            val ui = parcelableCreator<MRTPaymentPickerSheetUI>().createFromParcel(parcel)
            
            return MRTPaymentPickerSheet(request, ui)
        }

        override fun newArray(size: Int): Array<MRTPaymentPickerSheet?> {
            return arrayOfNulls(size)
        }
    }
}
