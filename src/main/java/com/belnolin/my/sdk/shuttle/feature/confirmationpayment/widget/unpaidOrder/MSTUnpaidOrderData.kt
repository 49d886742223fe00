/*
 * Holds an unpaid order's ids, remaining time, selected prepayment, reschedule flag, departure
 * date and price changes, mapped to snake_case JSON keys via kotlinx.serialization and also
 * passable as an Android Parcelable. writeToParcel and the private Parcel constructor must handle
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrder

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment
import com.belnolin.my.sdk.shuttle.domain.order.MSTPriceChanges
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MSTUnpaidOrderData(
    @SerialName("order_id") val orderId: Long,
    @SerialName("remaining_time_in_second") val remainingTimeInSecond: Long,
    @SerialName("order_transaction_id") val orderTransactionId: Long,
    @SerialName("selected_payment") val selectedPayment: MSTPrePayment?,
    @SerialName("is_reschedule") val isReschedule: Boolean,
    @SerialName("departure_date") val departureDate: String,
    @SerialName("price_changes") val priceChanges: MSTPriceChanges?,
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so any reordering on one side
     * shifts every later field. The departure date is asserted non-null because it is always
     * written from a non-null String.
     */
    private constructor(source: Parcel) : this(
        source.readLong(),
        source.readLong(),
        source.readLong(),
        if (source.readInt() == 0) null else parcelableCreator<MSTPrePayment>().createFromParcel(source),
        source.readInt() != 0,
        source.readString()!!,
        if (source.readInt() == 0) null else MSTPriceChanges.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(orderId)
            writeLong(remainingTimeInSecond)
            writeLong(orderTransactionId)
            // An int flag precedes each nullable nested object: 0 means null and nothing follows,
            // 1 means the object's own parcel data follows.
            when (selectedPayment) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    selectedPayment.writeToParcel(this, flags)
                }
            }
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isReschedule) 1 else 0)
            writeString(departureDate)
            when (priceChanges) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    priceChanges.writeToParcel(this, flags)
                }
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MSTUnpaidOrderData> =
            object : Parcelable.Creator<MSTUnpaidOrderData> {
                override fun createFromParcel(source: Parcel): MSTUnpaidOrderData =
                    MSTUnpaidOrderData(source)
                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<MSTUnpaidOrderData?> = arrayOfNulls(size)
            }
    }
}
