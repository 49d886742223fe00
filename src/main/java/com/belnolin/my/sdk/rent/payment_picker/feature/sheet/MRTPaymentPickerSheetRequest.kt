package com.belnolin.my.sdk.rent.payment_picker.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment

/**
 * Sheet request object that holds the request parameters of the Payment Picker sheet.
 *
 * @property sessionId Session ID of the request.
 * @property selectedPayment The selected payment.
 */
data class MRTPaymentPickerSheetRequest(
    val sessionId: String,
    val selectedPayment: MRTPayment?
) : MRTSheetRequest {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order is sessionId, then the presence marker, then the payment if present.
        // createFromParcel reads them in the same order.
        dest.writeString(sessionId)

        // Presence marker: 1 when a selected payment follows, 0 otherwise
        selectedPayment?.apply {
            dest.writeInt(1)
            selectedPayment.writeToParcel(dest, flags)
        } ?: with(dest) {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRTPaymentPickerSheetRequest> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentPickerSheetRequest {
            // sessionId is non-null, so a string is always written. The !! throws if a null string
            // is read here.
            val sessionId = parcel.readString()!!

            // Any nonzero marker means a payment record follows, while 0 means none was written
            // and selectedPayment is null.
            val selectedPayment = if (parcel.readInt() != 0) {
                MRTPayment.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return MRTPaymentPickerSheetRequest(sessionId, selectedPayment)
        }

        override fun newArray(size: Int): Array<MRTPaymentPickerSheetRequest?> {
            return arrayOfNulls(size)
        }
    }
}
