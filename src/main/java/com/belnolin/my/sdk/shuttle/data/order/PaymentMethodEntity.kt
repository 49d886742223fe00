/*
 * Describes a payment method with three required strings, decoded from JSON with the display name
 * under "payment_display_name". It is written to a Parcel as three strings in declaration order
 * and read back in that same order.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentMethodEntity(
    val identifier: String,
    val type: String,
    @SerialName("payment_display_name") val paymentDisplayName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(type)
        parcel.writeString(paymentDisplayName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodEntity> {
            // Each !! throws a NullPointerException if the parcel holds a null string at that
            // spot, because every field here is non-null.
            override fun createFromParcel(parcel: Parcel): PaymentMethodEntity {
                return PaymentMethodEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PaymentMethodEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
