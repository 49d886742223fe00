/*
 * Holds the payment figures for a detail payment widget, and can be serialized with snake_case
 * keys or written to an Android Parcel through a hand-written CREATOR. The parcel layout is, in
 * order, the payment, the minimum payment as a double, the reschedule flag as an int and the trip
 * size as an int.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTDetailPaymentData(
    val payment: MSTPrePayment,
    @SerialName("minimum_payment")
    val minimumPayment: Double,
    @SerialName("is_reschedule")
    val isReschedule: Boolean,
    @SerialName("trip_size")
    val tripSize: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MSTDetailPaymentData> {
        /**
         * Reads the fields in the same order writeToParcel writes them. Reordering either side
         * would shift every later read onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): MSTDetailPaymentData {
            return MSTDetailPaymentData(
                payment = parcelableCreator<MSTPrePayment>().createFromParcel(parcel),
                minimumPayment = parcel.readDouble(),
                isReschedule = parcel.readInt() != 0,
                tripSize = parcel.readInt(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MSTDetailPaymentData?>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The payment writes straight into the shared parcel with no length prefix, so its creator
        // must read exactly what it writes.
        payment.writeToParcel(parcel, flags)
        parcel.writeDouble(minimumPayment)
        parcel.writeInt(if (isReschedule) 1 else 0)
        parcel.writeInt(tripSize)
    }

}
