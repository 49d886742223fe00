/*
 * Holds a payment request's id, identifier, payment method details and trip purpose, read from
 * snake_case JSON keys, and passes it between Android components as a Parcelable. writeToParcel
 * writes the long id and then five strings, and Creator must read them back in that same order.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PayRequestEntity(
    val id: Long,
    val identifier: String,
    @SerialName("payment_method")
    val paymentMethod: String,
    @SerialName("payment_display_name")
    val paymentDisplayName: String,
    @SerialName("payment_method_icon")
    val paymentMethodIcon: String,
    @SerialName("trip_purpose")
    val tripPurpose: String,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(identifier)
        dest.writeString(paymentMethod)
        dest.writeString(paymentDisplayName)
        dest.writeString(paymentMethodIcon)
        dest.writeString(tripPurpose)
    }

    class Creator : Parcelable.Creator<PayRequestEntity> {
        /**
         * Every string field is non-null, so a null string read from the parcel makes !! throw a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): PayRequestEntity = PayRequestEntity(
            id = parcel.readLong(),
            identifier = parcel.readString()!!,
            paymentMethod = parcel.readString()!!,
            paymentDisplayName = parcel.readString()!!,
            paymentMethodIcon = parcel.readString()!!,
            tripPurpose = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<PayRequestEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayRequestEntity> = Creator()
    }
}
