/*
 * Holds a pending order's booking, transaction and payment identifiers, decoded from snake_case
 * JSON keys by kotlinx.serialization and passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order: bookingId,
 * id, orderTransactionId, paymentId.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PendingOrderEntity(
    @SerialName("booking_id")
    val bookingId: String? = null,
    val id: Int? = null,
    @SerialName("order_transaction_id")
    val orderTransactionId: Long?,
    @SerialName("payment_id")
    val paymentId: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingId)
        // Each nullable number is preceded by an int flag, 0 for null and 1 for present, so a null
        // id writes just 0 and an id of 7 writes 1 then 7.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (orderTransactionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderTransactionId)
        }
        if (paymentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(paymentId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PendingOrderEntity> {
        override fun createFromParcel(parcel: Parcel): PendingOrderEntity {
            // Arguments are read in write order, and each flag decides whether a value follows, so
            // one skipped read would shift every later field.
            return PendingOrderEntity(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() }
            )
        }

        override fun newArray(size: Int): Array<PendingOrderEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingOrderEntity> = Creator()
    }
}
