package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.serialization.Serializable

@Serializable
data class MSTOrderDetail(
    val id: Long,
    val groupId: Long,
    val relatedId: Long,
    val relatedOrder: MSTOrderDetail?,
    val rescheduledOrderId: Long,
    val rescheduledOrder: MSTOrderDetail?,
    val rescheduledTicketPrice: Double,
    val bookingId: String,
    val arrival: MSTOrderTrip,
    val departure: MSTOrderTrip,
    val estimatedTime: String,
    val expiredAt: String,
    val isRefundable: Boolean,
    val isRescheduleAble: Boolean,
    val maxReschedulePolicyMinute: Int,
    val maxCancelPolicyMinute: Int,
    val orderFees: List<MSTOrderFees>,
    val passengers: List<MSTOrderPassenger>,
    val payment: MSTOrderPayment,
    val refundDetail: MSTOrderRefundDetail,
    val status: MSTOrderState,
    val statusDisplay: String,
    val travelType: MSTTravelType,
    val service: MSTOrderService,
    val vessel: MSTOrderVessel,
    val summary: MSTOrderSummary,
    val attachment: MSTOrderAttachment,
    val createdAt: String,
    val customer: MSTOrderCustomer,
    val isActive: Boolean,
    val isFinish: Boolean,
    val tripPurpose: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in a fixed order with fixed types, and reading must follow exactly
        // the same sequence because a Parcel stores no field names.
        parcel.writeLong(id)
        parcel.writeLong(groupId)
        parcel.writeLong(relatedId)
        // Nullable nested orders are prefixed with a presence flag
        if (relatedOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested order writes its own related and rescheduled orders too, so a whole chain
            // is written recursively.
            relatedOrder.writeToParcel(parcel, flags)
        }
        parcel.writeLong(rescheduledOrderId)
        if (rescheduledOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rescheduledOrder.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(rescheduledTicketPrice)
        parcel.writeString(bookingId)
        // Nested objects are written inline through their own writeToParcel, so no class name is
        // stored and the reader must know each type.
        arrival.writeToParcel(parcel, flags)
        departure.writeToParcel(parcel, flags)
        parcel.writeString(estimatedTime)
        parcel.writeString(expiredAt)
        // Booleans are stored as the ints 1 and 0.
        parcel.writeInt(if (isRefundable) 1 else 0)
        parcel.writeInt(if (isRescheduleAble) 1 else 0)
        parcel.writeInt(maxReschedulePolicyMinute)
        parcel.writeInt(maxCancelPolicyMinute)
        // The count comes first so the reader knows how many entries follow; an empty list writes
        // only 0.
        parcel.writeInt(orderFees.size)
        orderFees.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(passengers.size)
        passengers.forEach {
            it.writeToParcel(parcel, flags)
        }
        payment.writeToParcel(parcel, flags)
        refundDetail.writeToParcel(parcel, flags)
        // Enums are stored by constant name, so renaming a constant changes what is written.
        parcel.writeString(status.name)
        parcel.writeString(statusDisplay)
        parcel.writeString(travelType.name)
        service.writeToParcel(parcel, flags)
        vessel.writeToParcel(parcel, flags)
        summary.writeToParcel(parcel, flags)
        attachment.writeToParcel(parcel, flags)
        parcel.writeString(createdAt)
        customer.writeToParcel(parcel, flags)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isFinish) 1 else 0)
        parcel.writeString(tripPurpose)
    }

    override fun describeContents(): Int {
        return 0
    }
}
