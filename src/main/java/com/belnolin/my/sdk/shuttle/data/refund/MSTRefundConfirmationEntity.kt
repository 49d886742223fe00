/*
 * Holds the figures of a refund confirmation, decoded from JSON by kotlinx.serialization under
 * snake_case keys and passed between Android components as a Parcelable. Each field is written to
 * a Parcel as an int presence flag (0 for null, 1 for present), followed by the value when
 * present. The private constructor reads the fields back in the same order.
 */
package com.belnolin.my.sdk.shuttle.data.refund

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON decodes to null.
 */
@Serializable
data class MSTRefundConfirmationEntity(

    @SerialName("order_item")
    val orderItem: Long? = null,

    @SerialName("refund_amount")
    val refundAmount: Double? = null,

    @SerialName("refund_fee")
    val refundFee: Double? = null,

    @SerialName("ticket_price")
    val ticketPrice: Double? = null,

    @SerialName("total_passenger")
    val totalPassenger: Int? = null,

    @SerialName("total_ticket_price")
    val totalTicketPrice: Double? = null,

    ) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each flag read decides whether the next
     * value read belongs to that field. For example, orderItem 5 arrives as 1 then 5L, while a
     * null arrives as a lone 0.
     */
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readDouble()
    )

    /**
     * Returns 0 because the class writes no file descriptors into the Parcel.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the constructor's read order, so adding or reordering a field
     * means changing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (orderItem == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(orderItem)
        }

        if (refundAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(refundAmount)
        }
        if (refundFee == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(refundFee)
        }
        if (ticketPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(ticketPrice)
        }
        if (totalPassenger == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(totalPassenger)
        }
        if (totalTicketPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(totalTicketPrice)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTRefundConfirmationEntity> =
            object : Parcelable.Creator<MSTRefundConfirmationEntity> {
                // Delegates to the private constructor, which consumes the Parcel from its current
                // position.
                override fun createFromParcel(source: Parcel): MSTRefundConfirmationEntity =
                    MSTRefundConfirmationEntity(source)

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<MSTRefundConfirmationEntity?> =
                    arrayOfNulls(
                        size
                    )
            }
    }


}
