/*
 * Carries the result of a subscription checkout as parsed by Gson and moves it across Android
 * Parcels. The three strings are written directly, because Parcel string methods accept null. Each
 * of the three nullable numbers gets a presence int first. The constructor reads back in exactly
 * the write order, so adding or reordering a field means changing both sides together.
 */
package com.zalnelin.bluebird.data.subscription.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubscriptionCheckoutResponse(
        @SerializedName("charge_status")
        val chargeStatus: String?,
        @SerializedName("order_status")
        val orderStatus: String?,
        @SerializedName("payment_method")
        val paymentMethod: String?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("subscription_order_id")
        val subscriptionOrderId: Long?,
        @SerializedName("price")
        val price: Double?
) : Parcelable {
    // Nullable numbers are preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() != 0) parcel.readDouble() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chargeStatus)
        parcel.writeString(orderStatus)
        parcel.writeString(paymentMethod)
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            // Example: status 3 is written as 1 then 3, while a null status is a lone 0, and the
            // reader only reads the value after a nonzero flag.
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        val subscriptionOrderId = this.subscriptionOrderId
        if (subscriptionOrderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(subscriptionOrderId)
        }
        // Price is the last field, so the null branch can return right after its flag; any field
        // added later must be written before this block or that return would skip it.
        val price = this.price
        if (price == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeDouble(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild the object; newArray gives a null-filled array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionCheckoutResponse> {
        override fun createFromParcel(parcel: Parcel): SubscriptionCheckoutResponse {
            return SubscriptionCheckoutResponse(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionCheckoutResponse?> {
            return arrayOfNulls(size)
        }
    }
}
