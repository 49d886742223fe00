/*
 * Models a shuttle order as one immutable tree that can be decoded by kotlinx.serialization and
 * also passed between Android components as a Parcelable. The top-level class and several nested
 * types hand-write their parcel layout, while the fee, passenger, payment, service and refund
 * types get theirs from @Parcelize. Writing walks the fields in declaration order and recurses
 * into each nested value, and reading must consume the same sequence in the same order, or every
 * later field is misread. A related or rescheduled order is itself a full detail, so it nests
 * recursively behind an int presence flag. The query methods only read fields and have no side
 * effects.
 */
package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A shuttle order with its trips, passengers, payment and status,
 * plus helper checks on the order.
 */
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
) : Parcelable {

  /**
   * Any positive id counts as a reschedule link, so an order with rescheduledOrderId 0 gives false
   * and one with 42 gives true.
   */
  fun isFromRescheduled(): Boolean = rescheduledOrderId > 0

  /**
   * Both the loaded related order and a positive relatedId are required; relatedId 7 with a null
   * relatedOrder, or a non-null relatedOrder with relatedId 0, both give false.
   */
  fun isRoundTripOrder(): Boolean = relatedOrder != null && relatedId > 0

  /**
   * Narrows isRoundTripOrder to the case where the linked order is the return leg; a round trip
   * whose relatedOrder has any other travel type gives false.
   */
  fun isEligibleForRoundTripReorder(): Boolean {
    return isRoundTripOrder() && relatedOrder?.travelType == MSTTravelType.RETURN
  }

  /**
   * An order is history when it is flagged finished or when its status enum says so, so either
   * source alone is enough.
   */
  fun isHistory(): Boolean = isFinish.orFalse() || status.isHistory()

    /**
     * The write sequence here is the wire format that Creator.createFromParcel reads back. Adding,
     * removing or reordering a field means changing both places in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(groupId)
        parcel.writeLong(relatedId)
        // Nullable nested orders are prefixed with a presence flag
        if (relatedOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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
        arrival.writeToParcel(parcel, flags)
        departure.writeToParcel(parcel, flags)
        parcel.writeString(estimatedTime)
        parcel.writeString(expiredAt)
        // Booleans go out as the ints 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isRefundable) 1 else 0)
        parcel.writeInt(if (isRescheduleAble) 1 else 0)
        parcel.writeInt(maxReschedulePolicyMinute)
        parcel.writeInt(maxCancelPolicyMinute)
        // Each list is written as its size followed by its elements, so the reader knows how many
        // entries to consume; an empty list writes just 0.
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
        // Enums are stored by constant name and restored with valueOf, so a name the reading side
        // does not know throws IllegalArgumentException.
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

    /**
     * The Creator that the companion's CREATOR field hands out.
     */
    class Creator : Parcelable.Creator<MSTOrderDetail> {
        /**
         * Arguments are read positionally in the exact order writeToParcel wrote them, and they
         * map onto constructor parameters by position. Every string uses !!, so a null string in
         * the parcel ends the read with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): MSTOrderDetail {
            return MSTOrderDetail(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                // A leading int flag tells whether the nested detail is present.
                if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readString()!!,
                MSTOrderTrip.CREATOR.createFromParcel(parcel),
                MSTOrderTrip.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let { feeCount ->
                    ArrayList<MSTOrderFees>(feeCount).apply {
                        // The list is pre-sized to the count and then filled by reading that many
                        // elements; a count of 0 yields an empty list without touching the parcel
                        // further.
                        repeat(feeCount) {
                            // Fees were written with their own @Parcelize writeToParcel, so the
                            // matching @Parcelize creator is fetched here to read them back.
                            add(parcelableCreator<MSTOrderFees>().createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { passengerCount ->
                    ArrayList<MSTOrderPassenger>(passengerCount).apply {
                        repeat(passengerCount) {
                            add(parcelableCreator<MSTOrderPassenger>().createFromParcel(parcel))
                        }
                    }
                },
                parcelableCreator<MSTOrderPayment>().createFromParcel(parcel),
                parcelableCreator<MSTOrderRefundDetail>().createFromParcel(parcel),
                MSTOrderState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                MSTTravelType.valueOf(parcel.readString()!!),
                parcelableCreator<MSTOrderService>().createFromParcel(parcel),
                MSTOrderVessel.CREATOR.createFromParcel(parcel),
                MSTOrderSummary.CREATOR.createFromParcel(parcel),
                MSTOrderAttachment.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                MSTOrderCustomer.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        /**
         * Array factory required by Parcelable.Creator; the slots start out null and are filled by
         * the caller.
         */
        override fun newArray(size: Int): Array<MSTOrderDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds the invoice and e-ticket links of an order; JSON keys are snake_case, unlike the
     * top-level fields, which use the property names as keys.
     */
    @Serializable
    data class MSTOrderAttachment(
        @SerialName("invoice_url")
        val invoiceUrl: String,
        @SerialName("eticket_url")
        val eticketUrl: String
    ) : Parcelable {
        /**
         * Both links must be non-blank; an invoice "x" paired with an e-ticket of only spaces
         * gives false.
         */
        fun isAllAvailable(): Boolean = invoiceUrl.isNotBlank() && eticketUrl.isNotBlank()

        fun isInvoiceAvailable(): Boolean = invoiceUrl.isNotBlank()

        fun isETicketAvailable(): Boolean = eticketUrl.isNotBlank()

        override fun describeContents(): Int = 0

        /**
         * Two strings in a fixed order, invoice first, matching the positional read in Creator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(invoiceUrl)
            dest.writeString(eticketUrl)
        }

        class Creator : Parcelable.Creator<MSTOrderAttachment> {
            override fun createFromParcel(parcel: Parcel): MSTOrderAttachment {
                return MSTOrderAttachment(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MSTOrderAttachment?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderAttachment> = Creator()
        }
    }

    /**
     * Contact details of the customer, parceled as three strings in declaration order.
     */
    @Serializable
    data class MSTOrderCustomer(
        @SerialName("name")
        val name: String,
        @SerialName("email")
        val email: String,
        @SerialName("phone")
        val phone: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(email)
            dest.writeString(phone)
        }

        class Creator : Parcelable.Creator<MSTOrderCustomer> {
            override fun createFromParcel(parcel: Parcel): MSTOrderCustomer {
                return MSTOrderCustomer(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MSTOrderCustomer?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderCustomer> = Creator()
        }
    }

    // One fee charged on an order item.
    @Parcelize
    @Serializable
    data class MSTOrderFees(
        val fee: Double,
        val id: Long,
        @SerialName("order_item_id") val orderItemId: Long,
        val type: MFDFeeType,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class MSTOrderPassenger(
        val id: Long,
        val name: String,
        @SerialName("order_item_id") val orderItemId: Long,
        val passenger: Int,
        val salutation: String,
        @SerialName("vessel_seat") val vesselSeat: Int,
        @SerialName("actual_price") val actualPrice: Double,
        @SerialName("outstanding_price") val outstandingPrice: Double
    ) : Parcelable

    @Parcelize
    @Serializable
    data class MSTOrderPayment(
        val id: Long,
        val identifier: String,
        @SerialName("payment_method")
        val paymentMethod: String,
        val amount: Double,
        @SerialName("expired_at")
        val expiredAt: String,
        @SerialName("order_transaction_id")
        val orderTransactionId: Long,
        @SerialName("payment_at")
        val paymentAt: String,
        val status: MSTPaymentState,
        @SerialName("status_display")
        val statusDisplay: String,
        @SerialName("display_name")
        val displayName: String,
        val icon: String
    ) : Parcelable

    /**
     * Generated parcel code; all three fields are strings.
     */
    @Serializable
    @Parcelize
    data class MSTOrderService(
        val id: String,
        val type: String,
        val name: String,
    ) : Parcelable

    /**
     * The JSON key completed_at feeds the property completeAt, so the key and the property name
     * differ here.
     */
    @Serializable
    @Parcelize
    data class MSTOrderRefundDetail(
        @SerialName("account_name") val accountName: String,
        @SerialName("account_number") val accountNumber: String,
        val amount: Double,
        @SerialName("bank_name") val bankName: String,
        val charge: Double,
        @SerialName("completed_at") val completeAt: String,
        val reason: String,
        val total: Double,
    ) : Parcelable

    /**
     * Price totals per order; parceling mixes doubles and an int, so the read order in Creator
     * must keep that type sequence.
     */
    @Serializable
    data class MSTOrderSummary(
        @SerialName("ticket_price")
        val ticketPrice: Double,
        @SerialName("total_passenger")
        val totalPassenger: Int,
        @SerialName("total_price")
        val totalPrice: Double,
        @SerialName("total_ticket_price")
        val totalTicketPrice: Double
    ) : Parcelable {
        override fun describeContents(): Int { return 0 }

        /**
         * The layout is double, int, double, double; reading an int where a double was written
         * would shift every later value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(ticketPrice)
            dest.writeInt(totalPassenger)
            dest.writeDouble(totalPrice)
            dest.writeDouble(totalTicketPrice)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderSummary> = Creator()
        }

        class Creator : Parcelable.Creator<MSTOrderSummary> {
            override fun createFromParcel(parcel: Parcel): MSTOrderSummary {
                return MSTOrderSummary(
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<MSTOrderSummary?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One end of the journey; the shelter is written inline with no presence flag, so it can never
     * be null here.
     */
    @Serializable
    data class MSTOrderTrip(
        val city: String,
        val shelter: MSTOrderTripShelter,
        val time: String
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(city)
            // The shelter writes its four strings into the middle of the trip's data, and Creator
            // reads them at the same point through the shelter's CREATOR.
            shelter.writeToParcel(dest, flags)
            dest.writeString(time)
        }

        override fun describeContents(): Int { return 0 }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderTrip> = Creator()
        }

        class Creator : Parcelable.Creator<MSTOrderTrip> {
            override fun createFromParcel(parcel: Parcel): MSTOrderTrip {
                return MSTOrderTrip(
                    parcel.readString()!!,
                    MSTOrderTripShelter.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MSTOrderTrip?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stop details parceled as four strings; unlike the types above, its CREATOR is an anonymous
     * object rather than a named Creator class.
     */
    @Serializable
    data class MSTOrderTripShelter(
        val code: String,
        val name: String,
        val address: String,
        val map: String,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderTripShelter> = object : Parcelable.Creator<MSTOrderTripShelter> {
                override fun createFromParcel(parcel: Parcel): MSTOrderTripShelter {
                    return MSTOrderTripShelter(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MSTOrderTripShelter?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeString(address)
            parcel.writeString(map)
        }
    }

    /**
     * The vessel's int id is written before its two strings, and the creator reads in that same
     * int-then-strings order.
     */
    @Serializable
    data class MSTOrderVessel(
        val id: Int,
        val name: String,
        val icon: String,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderVessel> = object : Parcelable.Creator<MSTOrderVessel> {
                override fun createFromParcel(parcel: Parcel): MSTOrderVessel {
                    return MSTOrderVessel(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MSTOrderVessel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(icon)
        }
    }

  /**
   * Top-level CREATOR used both by Android and by the recursive reads of relatedOrder and
   * rescheduledOrder in createFromParcel.
   */
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MSTOrderDetail> = Creator()
  }
}
