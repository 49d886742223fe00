package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "orders" key has no default and is non-null, so JSON without it fails to decode. Unlike the
 * outer class, the nested type's hand-written Parcelable governs how the list items are parcelled.
 */
@Parcelize
@Serializable
data class OrderDetailEntity(
    @SerialName("id") val id: Long?,
    @SerialName("total_amount_to_collect") val totalAmountToCollect: Double?,
    @SerialName("unit_amount") val unitAmount: Int?,
    @SerialName("order_id") val orderId: String?,
    @SerialName("booking_status") val bookingStatus: Short?,
    @SerialName("embarkation_time") val embarkationTime: String?,
    @SerialName("total_price") val totalPrice: Double?,
    @SerialName("operator_id") val operatorId: String?,
    @SerialName("terminal_departure") val terminalDeparture: String?,
    @SerialName("operator_name") val operatorName: String?,
    @SerialName("trip_embarkation") val tripEmbarkation: String?,
    @SerialName("trip_embarkation_date") val tripEmbarkationDate: String?,
    @SerialName("trip_embarkation_time") val tripEmbarkationTime: String?,
    @SerialName("vessel_name") val vesselName: String?,
    @SerialName("total_unit") val totalUnit: Int?,
    @SerialName("vessel_type") val vesselType: String?,
    @SerialName("terminal_arrival") val terminalArrival: String?,
    @SerialName("total_ticket") val totalTicket: Int?,
    @SerialName("orders") val passenger: List<OrderPassengerEntity>,
) : Parcelable {

    /**
     * The field order in writeToParcel and Creator must stay identical, field by field, or reads
     * misalign.
     */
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
         * No file descriptors are written, so no content flags apply.
         */
        override fun describeContents(): Int {
            return 0
        }

        // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows).
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            if (id == null) writeInt(0)
            else { writeInt(1); writeLong(id) }
            // writeString carries its own null marker, so strings need no presence flag.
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

        class Creator : Parcelable.Creator<OrderPassengerEntity> {
            override fun createFromParcel(parcel: Parcel): OrderPassengerEntity {
                // Each flag is read before its value. For example, id = 5 is read as int 1 then
                // long 5, while a null id consumes only int 0. Reading out of order shifts every
                // later field.
                val id: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
                val name: String? = parcel.readString()
                val orderItemId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
                val passenger: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val salutation: String? = parcel.readString()
                val vesselSeat: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val actualPrice: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
                return OrderPassengerEntity(id, name, orderItemId, passenger, salutation, vesselSeat, actualPrice)
            }

            override fun newArray(size: Int): Array<OrderPassengerEntity?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderPassengerEntity> = Creator()
        }

    }

}
