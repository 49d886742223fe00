/*
 * Holds the data for confirming an order in a session (optional payment, time and promotion
 * parameters) and serializes it through Android's Parcel. writeToParcel and the Parcel constructor
 * share one layout: the session id string, a payment flag and payload, the time string, then a
 * list flag, a count and each parameter. Any change to one side must be mirrored on the other,
 * since the reader consumes values strictly in sequence.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model.request

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import java.util.ArrayList

data class MRTOrderConfirmationRequest(
    val sessionId: String,
    val payment: MRTPayment? = null,
    val time: String? = null,
    val promotionParameters: List<MRTOrderConfirmationPromotionParameter>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MRTOrderConfirmationRequest> {
        override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationRequest {
            return MRTOrderConfirmationRequest(parcel)
        }

        override fun newArray(size: Int): Array<MRTOrderConfirmationRequest?> {
            return arrayOfNulls(size)
        }
    }

    // Nullable payment and promotion list are each preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else MRTPayment.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<MRTOrderConfirmationPromotionParameter>().apply {
            // The count is only present when the list flag is 1; an empty list is written as flag
            // 1 and count 0, so it reads back as an empty list rather than null.
            val size = parcel.readInt()
            repeat(size) {
                add(MRTOrderConfirmationPromotionParameter.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        if (payment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The payment writes its own fields in place, so the MRTPayment creator must read
            // exactly what it writes or every later field will be misaligned.
            payment.writeToParcel(dest, flags)
        }
        dest.writeString(time)
        if (promotionParameters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For two parameters the stream gets 1, 2, then type and key of the first followed by
            // type and key of the second.
            dest.writeInt(promotionParameters.size)
            promotionParameters.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
