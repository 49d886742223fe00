/*
 * Models an order's detail as kotlinx.serialization decodes it from JSON, and carries it between
 * Android components as a Parcelable, with nested types for fees, passengers, payment and refund
 * data. OrderDetailEntity and its fee and passenger types write and read their parcels by hand:
 * writeToParcel emits fields in constructor order, and each Creator rebuilds the object by reading
 * the same sequence by position, so both sides must change together. Nullable numbers, booleans,
 * nested objects and lists get an int presence flag before the value, while strings rely on
 * Parcel.writeString carrying null itself. The payment and refund types get their parcel code from
 * @Parcelize; the outer class writes them through their writeToParcel and reads them through
 * parcelableCreator. An order can nest further orders through its related and rescheduled fields,
 * and those are parcelled recursively with the same layout.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the JSON decode to null rather than
 * failing. SerialName pins the wire keys, which differ from the property names for the arrival and
 * departure codes. Parcelable is implemented by hand below, not generated.
 */
@Serializable
data class OrderDetailEntity(
    @SerialName("id") val id: Long? = null,
    @SerialName("related_order_item_id") val relatedOrderItemId: Long? = null,
    @SerialName("related_order_item") val relatedOrderItem: OrderDetailEntity? = null,
    @SerialName("order_transaction_id") val orderTransactionId: Long? = null,
    @SerialName("rescheduled_order_id") val rescheduledOrderId: Long? = null,
    @SerialName("rescheduled_order") val rescheduledOrder: OrderDetailEntity? = null,
    @SerialName("rescheduled_ticket_price") val rescheduledTicketPrice: Double? = null,
    @SerialName("arrival_city") val arrivalCity: String? = null,
    @SerialName("arrival_code") val arrivalShelterCode: String? = null,
    @SerialName("arrival_shelter") val arrivalShelter: String? = null,
    @SerialName("arrival_shelter_address") val arrivalShelterAddress: String? = null,
    @SerialName("arrival_shelter_map") val arrivalShelterMap: String? = null,
    @SerialName("arrival_time") val arrivalTime: String? = null,
    @SerialName("booking_id") val bookingId: String? = null,
    @SerialName("departure_city") val departureCity: String? = null,
    @SerialName("departure_code") val departureShelterCode: String? = null,
    @SerialName("departure_shelter") val departureShelter: String? = null,
    @SerialName("departure_shelter_address") val departureShelterAddress: String? = null,
    @SerialName("departure_shelter_map") val departureShelterMap: String? = null,
    @SerialName("invoice_url") val invoiceUrl: String? = null,
    @SerialName("eticket_url") val eticketUrl: String? = null,
    @SerialName("departure_time") val departureTime: String? = null,
    @SerialName("estimated_time") val estimatedTime: String? = null,
    @SerialName("expired_at") val expiredAt: String? = null,
    @SerialName("is_refundable") val isRefundable: Boolean? = null,
    @SerialName("is_reschedulable") val isReschedulable: Boolean? = null,
    @SerialName("max_reschedule_policy_minute") val maxReschedulePolicyMinute: Int? = null,
    @SerialName("max_cancel_policy_minute") val maxCancelPolicyMinute: Int? = null,
    @SerialName("order_fees") val orderFees: List<OrderFeesEntity?>? = null,
    @SerialName("passenger") val passenger: List<OrderPassengerEntity?>? = null,
    @SerialName("payment") val payment: OrderPaymentEntity? = null,
    @SerialName("payment_id") val paymentId: Long? = null,
    @SerialName("refund_detail") val refundDetail: OrderRefundDetailEntity? = null,
    @SerialName("service_id") val serviceId: String? = null,
    @SerialName("service_type") val serviceType: String? = null,
    @SerialName("service_name") val serviceName: String? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("ticket_price") val ticketPrice: Double? = null,
    @SerialName("total_passenger") val totalPassenger: Int? = null,
    @SerialName("total_price") val totalPrice: Double? = null,
    @SerialName("total_ticket_price") val totalTicketPrice: Double? = null,
    @SerialName("travel_type") val travelType: String? = null,
    @SerialName("vessel_id") val vesselId: Int? = null,
    @SerialName("vessel_name") val vesselName: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("user_email") val userEmail: String? = null,
    @SerialName("user_name") val userName: String? = null,
    @SerialName("user_phone") val userPhone: String? = null,
    @SerialName("order_status_display") val orderStatusDisplay: String? = null,
    @SerialName("payment_status_display") val paymentStatusDisplay: String? = null,
    @SerialName("is_active") val isActive: Boolean? = null,
    @SerialName("is_finish") val isFinish: Boolean? = null,
    @SerialName("trip_purpose") val tripPurpose: String? = null
) : Parcelable {
    // Returns 0 because no field is a file descriptor, so the parcel carries no special objects.
    override fun describeContents(): Int = 0

    // Writes one entry per property in declaration order. createFromParcel depends on exactly this
    // order, so adding, removing or moving a property means editing both methods at the same
    // position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes just the int 0; an id of 42 writes int 1 and then long 42. The reader
        // takes the long only after it sees a non-zero flag.
        if (id == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(id) }
        if (relatedOrderItemId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(relatedOrderItemId) }
        // The nested order is written inline with this same layout, recursing as deep as related
        // orders nest; the reader rebuilds it through CREATOR.
        if (relatedOrderItem == null) dest.writeInt(0) else { dest.writeInt(1); relatedOrderItem.writeToParcel(dest, flags) }
        if (orderTransactionId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(orderTransactionId) }
        if (rescheduledOrderId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(rescheduledOrderId) }
        if (rescheduledOrder == null) dest.writeInt(0) else { dest.writeInt(1); rescheduledOrder.writeToParcel(dest, flags) }
        if (rescheduledTicketPrice == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(rescheduledTicketPrice) }
        // Strings take no presence flag because writeString records null itself and readString
        // returns it.
        dest.writeString(arrivalCity)
        dest.writeString(arrivalShelterCode)
        dest.writeString(arrivalShelter)
        dest.writeString(arrivalShelterAddress)
        dest.writeString(arrivalShelterMap)
        dest.writeString(arrivalTime)
        dest.writeString(bookingId)
        dest.writeString(departureCity)
        dest.writeString(departureShelterCode)
        dest.writeString(departureShelter)
        dest.writeString(departureShelterAddress)
        dest.writeString(departureShelterMap)
        dest.writeString(invoiceUrl)
        dest.writeString(eticketUrl)
        dest.writeString(departureTime)
        dest.writeString(estimatedTime)
        dest.writeString(expiredAt)
        // Booleans are stored as an int after the flag: false writes 1 then 0, true writes 1 then
        // 1, and null writes only 0.
        if (isRefundable == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isRefundable) 1 else 0) }
        if (isReschedulable == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isReschedulable) 1 else 0) }
        if (maxReschedulePolicyMinute == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(maxReschedulePolicyMinute) }
        if (maxCancelPolicyMinute == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(maxCancelPolicyMinute) }
        // A list writes its flag, its size, then a flag per element followed by that element's own
        // fields. For two fees where the second is null, the stream is 1, 2, 1, the first fee's
        // fields, 0.
        if (orderFees == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(orderFees.size); orderFees.forEach { if (it == null) dest.writeInt(0) else { dest.writeInt(1); it.writeToParcel(dest, flags) } } }
        if (passenger == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(passenger.size); passenger.forEach { if (it == null) dest.writeInt(0) else { dest.writeInt(1); it.writeToParcel(dest, flags) } } }
        // Payment and refund detail use the writeToParcel generated by @Parcelize, which the
        // reader pairs with parcelableCreator.
        if (payment == null) dest.writeInt(0) else { dest.writeInt(1); payment.writeToParcel(dest, flags) }
        if (paymentId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(paymentId) }
        if (refundDetail == null) dest.writeInt(0) else { dest.writeInt(1); refundDetail.writeToParcel(dest, flags) }
        dest.writeString(serviceId)
        dest.writeString(serviceType)
        dest.writeString(serviceName)
        dest.writeString(status)
        if (ticketPrice == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(ticketPrice) }
        if (totalPassenger == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(totalPassenger) }
        if (totalPrice == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(totalPrice) }
        if (totalTicketPrice == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(totalTicketPrice) }
        dest.writeString(travelType)
        if (vesselId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(vesselId) }
        dest.writeString(vesselName)
        dest.writeString(imageUrl)
        dest.writeString(createdAt)
        dest.writeString(userEmail)
        dest.writeString(userName)
        dest.writeString(userPhone)
        dest.writeString(orderStatusDisplay)
        dest.writeString(paymentStatusDisplay)
        if (isActive == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isActive) 1 else 0) }
        if (isFinish == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isFinish) 1 else 0) }
        dest.writeString(tripPurpose)
    }

    // Every nullable value in the parcel is preceded by an int flag; 0 means null.
    class Creator : Parcelable.Creator<OrderDetailEntity> {
        /**
         * Constructor arguments are evaluated left to right, so each expression consumes the next
         * item in the stream. takeIf turns a zero flag into null, and the following let then reads
         * nothing, leaving the stream positioned at the next field.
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
                // The size is read before allocating, so the ArrayList starts with the exact
                // capacity, and repeat consumes one flagged element per count. An empty list
                // round-trips as flag 1 followed by size 0.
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
            parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<OrderPaymentEntity>().createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<OrderRefundDetailEntity>().createFromParcel(parcel) },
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

        /**
         * Allocates the typed array the framework fills when it reads arrays of this type; every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<OrderDetailEntity?> = arrayOfNulls(size)
    }

    // @JvmField exposes CREATOR as a static field, which is where the Android framework looks for
    // the creator of a Parcelable class.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailEntity> = Creator()
    }

    // Unlike the outer class, these properties have no defaults, so under the default Json
    // settings each key must appear in the JSON, though its value may be null. fee, id and type
    // use their property names as keys.
    @Serializable
    data class OrderFeesEntity(
            val fee:Double?,
            val id: Long?,
            @SerialName("order_item_id") val orderItemId: Long?,
            val type: String?
    ):Parcelable{


        override fun describeContents(): Int { return 0 }

        /**
         * The layout is three flagged numbers, fee then id then orderItemId, followed by type as a
         * plain string; Creator.createFromParcel reads them in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Inside let, it and parcel are the same object, so mixing the two names still writes
            // to one stream.
            parcel.let {

                if (fee == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(fee)

                }

                if (id == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(id)

                }

                if (orderItemId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(orderItemId)

                }



                it.writeString(this.type)
            }
        }

        /**
         * OrderDetailEntity.Creator reads each non-null fee element through this CREATOR.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderFeesEntity> = Creator()
        }

        class Creator :  Parcelable.Creator<OrderFeesEntity>{
            /**
             * Values are read into locals first, so the three flags and their values are consumed
             * before the type string. A zero flag leaves the local at null and skips its value.
             */
            override fun createFromParcel(parcel: Parcel): OrderFeesEntity {

                var fee: Double? = null
                var  id: Long? = null
                var orderItemId:Long? =null

                parcel.let {

                    if(it.readInt() != 0) {
                        fee = it.readDouble()
                    }

                    if(it.readInt() != 0) {
                        id = it.readLong()
                    }

                    if(it.readInt() != 0) {
                        orderItemId = it.readLong()
                    }


                }

                // parcel.readString runs here, after the let block, so it reads type, the last
                // item written.
                return OrderFeesEntity(
                        fee,
                        id,
                        orderItemId,
                parcel.readString()
        )
            }

            /**
             * Returns an array of nulls sized for the framework to fill.
             */
            override fun newArray(size: Int): Array<OrderFeesEntity?> {
                return arrayOfNulls(size)
            }

        }
    }

    // One passenger entry of the order. Like the fee type, its properties have no defaults, and
    // four of its keys map to different property names through SerialName, actual_ticket_price to
    // actualPrice among them.
    @Serializable
    data class OrderPassengerEntity(
        @SerialName("id") val id: Long?,
        @SerialName("name") val name: String?,
        @SerialName("order_item_id") val orderItemId: Long?,
        @SerialName("passenger") val passenger: Int?,
        @SerialName("salutation") val salutation: String?,
        @SerialName("vessel_seat") val vesselSeat: Int?,
        @SerialName("actual_ticket_price") val actualPrice: Double?
    ) : Parcelable {

        /**
         * Returns 0 since no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows).
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            if (id == null) writeInt(0)
            else { writeInt(1); writeLong(id) }
            writeString(name)
            if (orderItemId == null) writeInt(0)
            else { writeInt(1); writeLong(orderItemId) }
            if (passenger == null) writeInt(0)
            else { writeInt(1); writeInt(passenger) }
            writeString(salutation)
            if (vesselSeat == null) writeInt(0)
            else { writeInt(1); writeInt(vesselSeat) }
            if (actualPrice == null) writeInt(0)
            else { writeInt(1); writeDouble(actualPrice) }
        }

        /**
         * Reads back the layout that writeToParcel above produces, one field at a time in
         * constructor order.
         */
        class Creator : Parcelable.Creator<OrderPassengerEntity> {
            override fun createFromParcel(parcel: Parcel): OrderPassengerEntity {
                // Each line reads one flag and, only if that flag is non-zero, the value. For
                // example, a stream starting 0, then the name, then 1 and 7 yields a null id and
                // an orderItemId of 7.
                val id: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
                val name: String? = parcel.readString()
                val orderItemId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
                val passenger: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val salutation: String? = parcel.readString()
                val vesselSeat: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val actualPrice: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
                // Arguments are passed by position, so they must follow the constructor's order:
                // id, name, orderItemId, passenger, salutation, vesselSeat, actualPrice.
                return OrderPassengerEntity(id, name, orderItemId, passenger, salutation, vesselSeat, actualPrice)
            }

            /**
             * Returns an array of nulls sized for the framework to fill.
             */
            override fun newArray(size: Int): Array<OrderPassengerEntity?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * OrderDetailEntity.Creator reads each non-null passenger element through this CREATOR.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderPassengerEntity> = Creator()
        }

    }


    // @Parcelize generates writeToParcel and CREATOR from the constructor properties in their
    // declared order, and @Keep asks code shrinkers to retain the class. SerialName maps the
    // snake_case keys, while identifier, amount, id and status use their property names.
    @Keep
    @Serializable
    @Parcelize
    data class OrderPaymentEntity(
        val identifier: String?,
        @SerialName("payment_method")
        val paymentMethod: String?,
        val amount: Double?,
        @SerialName("expired_at")
        val expiredAt: String?,
        val id: Long?,
        @SerialName("order_transaction_id")
        val orderTransactionId: Long?,
        @SerialName("payment_at")
        val paymentAt: String?,
        val status: String?,
        @SerialName("payment_display_name")
        val paymentDisplayName: String?,
        @SerialName("payment_method_icon")
        val paymentMethodIcon: String?
    ) : Parcelable


    /**
     * Every field is nullable, so explicit JSON nulls decode without error. Every key except id is
     * its snake_case name.
     */
    @Parcelize
    @Serializable
    data class OrderRefundDetailEntity(
        val id: Long?,
        @SerialName("order_item_id") val orderItemId: Long?,
        @SerialName("refund_account_name") val refundAccountName: String?,
        @SerialName("refund_account_number") val refundAccountNumber: String?,
        @SerialName("refund_amount") val refundAmount: Double?,
        @SerialName("refund_bank_id") val bankId: Int?,
        @SerialName("refund_bank_name") val bankName: String?,
        @SerialName("refund_charge") val refundCharge: Double?,
        @SerialName("refund_completed_at") val refundCompleteAt: String?,
        @SerialName("refund_method_id") val refundMethodId: String?,
        @SerialName("refund_reason") val refundReason: String?,
        @SerialName("refund_reason_id") val refundReasonId: String?,
        @SerialName("refund_status_id") val refundStatusId: String?,
        @SerialName("total_payment") val totalPayment: Double?
    ) : Parcelable
}
