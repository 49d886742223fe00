package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so kotlinx.serialization treats every key as required, even a
 * null one, unless the Json instance relaxes this. Keys here are the camelCase property names.
 */
@Serializable
data class OrderDetailEntity(
    val meetingPointId: Long?,
    val dropOffPointId: Long?,
    val meetingPoint: OrderDetailEntity?,
    val orderId: Long?,
    val tripId: Long?,
    val dropOffPoint: OrderDetailEntity?,
    val tripChildFare: Double?,
    val tripDate: String?,
    val tripTime: String?,
    val tripDepartureTimePoint: String?,
    val tripReturnTime: String?,
    val tripReturnTimePoint: String?,
    val tripDurationEstimation: String?,
    val tripDistance: String?,
    val tripStatus: String?,
    val orderCustomerName: String?,
    val orderCustomerPhone: String?,
    val orderCustomerEmail: String?,
    val orderType: String?,
    val orderMobilePhone: String?,
    val orderNumber: String?,
    val orderCode: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val isRoundTrip: Boolean?,
    val isRefundable: Boolean?,
    val orderSeats: Int?,
    val orderReturnSeats: Int?,
    val orderFees: List<OrderFeesEntity?>?,
    val orderPassengers: List<OrderPassengerEntity?>?,
    val orderPayment: OrderPaymentEntity?,
    val orderLinkId: Long?,
    val orderRefund: OrderRefundDetailEntity?,
    val orderAgent: String?,
    val orderPaymentId: String?,
    val orderTransactionId: String?,
    val orderStatus: String?,
    val orderTotalFare: Double?,
    val orderDepartureSeats: Int?,
    val orderDepartureFare: Double?,
    val orderReturnFare: Double?,
    val orderSeatsType: String?,
    val orderSeatslimit: Int?,
    val orderCancellationDate: String?,
    val orderCancelationReason: String?,
    val orderRefundAmount: String?,
    val orderVehicleType: String?,
    val orderUserEmail: String?,
    val orderCurrency: String?,
    val orderScheme: String?,
    val orderTimezone: String?,
    val isEfiling: Boolean?,
    val isBirthdayTrip: Boolean?,
    val orderTripType: String?,
) : Parcelable {

    // Every nullable value in the parcel is preceded by an int flag; 0 means null.
    class Creator : Parcelable.Creator<OrderDetailEntity> {
        /**
         * Reads must follow the constructor's parameter order exactly, since nothing in the parcel
         * marks where a field starts. Moving, adding or removing one field shifts every later
         * read, so the writing side must change in the same order. Strings take no flag because
         * readString returns null on its own.
         */
        override fun createFromParcel(parcel: Parcel) = OrderDetailEntity(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { OrderDetailEntity.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { OrderDetailEntity.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let {
                // A list takes three layers of markers: a flag for the list itself, then its size,
                // then a flag before each element. For example, two fees with the second null are
                // read as 1, 2, 1, the first fee, 0. A flag of 1 with size 0 gives an empty list,
                // which is kept distinct from a null list.
                val size = parcel.readInt()
                val list = ArrayList<OrderFeesEntity?>(size)
                repeat(size) {
                    list.add(parcel.readInt().takeIf { it != 0 }?.let { OrderFeesEntity.CREATOR.createFromParcel(parcel) })
                }
                list
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                val size = parcel.readInt()
                val list = ArrayList<OrderPassengerEntity?>(size)
                repeat(size) {
                    list.add(parcel.readInt().takeIf { it != 0 }?.let { OrderPassengerEntity.CREATOR.createFromParcel(parcel) })
                }
                list
            },
            parcel.readInt().takeIf { it != 0 }?.let { OrderPaymentEntity.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { OrderRefundDetailEntity.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<OrderDetailEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailEntity> = Creator()
    }

    // Every key except id is renamed to its snake_case name. Renaming a property does not change
    // its JSON key.
    @Serializable
    data class OrderRefundDetailEntity(
        val id: Long?,
        @SerialName("order_item_id") val orderItemId: Long?,
        @SerialName("refund_account_name") val refundAccountName: String?,
        @SerialName("refund_account_number") val refundAccountNumber: String?,
        @SerialName("refund_amount") val refundAmount: Double?,
        @SerialName("refund_bank_id") val refundBankId: Int?,
        @SerialName("refund_bank_name") val refundBankName: String?,
        @SerialName("refund_charge") val refundCharge: Double?,
        @SerialName("refund_completed_at") val refundCompletedAt: String?,
        @SerialName("refund_method_id") val refundMethodId: String?,
        @SerialName("refund_reason") val refundReason: String?,
        @SerialName("refund_reason_id") val refundReasonId: String?,
        @SerialName("refund_status_id") val refundStatusId: String?,
        @SerialName("total_payment") val totalPayment: Double?
    ) : Parcelable {
        class Creator : Parcelable.Creator<OrderRefundDetailEntity> {
            /**
             * Uses the same int-flag scheme as the outer class, with reads in constructor order.
             */
            override fun createFromParcel(parcel: Parcel) = OrderRefundDetailEntity(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            )

            override fun newArray(size: Int): Array<OrderRefundDetailEntity?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderRefundDetailEntity> = Creator()
        }
    }
}
