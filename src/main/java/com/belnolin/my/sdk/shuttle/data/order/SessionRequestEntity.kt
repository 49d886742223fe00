/*
 * Defines a request body with optional depart and return trips, seat assignments, reschedule data,
 * passenger details and customer contact fields, each serializable to JSON under snake_case keys
 * and passable through an Android Parcel. Every class writes its fields to the parcel by hand, and
 * its Creator reads them back in exactly the same order, because the parcel holds no field names.
 * Nullable numbers, booleans and nested objects are each preceded by an int marker, 0 for null and
 * 1 for present, while strings rely on writeString to handle null. Nested entities write straight
 * into the parent's parcel and are read back through their own CREATOR.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keys only affect JSON; the parcel format below ignores them and depends solely on
 * write order.
 */
@Serializable
data class SessionRequestEntity(
    @SerialName("is_round_trip")
    var isRoundTrip: Boolean?,
    @SerialName("trip_depart")
    var tripDepart: TripEntity?,
    @SerialName("trip_return")
    var tripReturn: TripEntity?,
    @SerialName("passenger_detail")
    var passengerDetail: List<PassengerDetailEntity?>?,
    @SerialName("total_passenger")
    var totalPassenger: Int?,
    @SerialName("customer_phone")
    var customerPhone: String?,
    @SerialName("customer_email")
    var customerEmail: String?,
    @SerialName("customer_name")
    var customerName: String?
) : Parcelable {

    /**
     * Write order is isRoundTrip, tripDepart, tripReturn, passengerDetail, totalPassenger, then
     * the three customer strings; createFromParcel must read in this same sequence, so reordering
     * or adding a field means changing both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each nullable value is preceded by a 0 (null) or 1 (present) marker.
            if (isRoundTrip == null) writeInt(0) else {
                writeInt(1)
                // The boolean becomes an int after its marker, so null writes [0], false writes
                // [1, 0] and true writes [1, 1].
                writeInt(if (isRoundTrip == true) 1 else 0)
            }
            tripDepart.let { if (it == null) writeInt(0) else {
                writeInt(1)
                // The trip's fields go inline with no length prefix, so the reader must consume
                // exactly what TripEntity writes or every later field shifts.
                it.writeToParcel(dest, flags)
            } }
            tripReturn.let { if (it == null) writeInt(0) else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } }
            passengerDetail.let { if (it == null) writeInt(0) else {
                writeInt(1)
                // A list writes its marker, its size, then a marker and body for each element; two
                // passengers with the second null give [1, 2, 1, <passenger fields>, 0].
                writeInt(it.size)
                it.forEach { i -> i.let { e ->
                    if (e == null) writeInt(0) else {
                        writeInt(1)
                        e.writeToParcel(dest, flags)
                    } } } } }
            totalPassenger.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it)
            } }
            // No marker here, because writeString and readString carry null themselves.
            writeString(customerPhone)
            writeString(customerEmail)
            writeString(customerName)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where the Android
         * Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SessionRequestEntity> = Creator()
    }

    class Creator : Parcelable.Creator<SessionRequestEntity> {
        override fun createFromParcel(parcel: Parcel): SessionRequestEntity {
            // Kotlin evaluates constructor arguments left to right, so these reads happen in the
            // same order as the writes in writeToParcel.
            return SessionRequestEntity(
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                parcel.readInt().let { if (it != 0) TripEntity.CREATOR.createFromParcel(parcel) else null },
                parcel.readInt().let { if (it != 0) TripEntity.CREATOR.createFromParcel(parcel) else null },
                parcel.readInt().let {
                    // List(size) runs the lambda once per index in order, so each element reads
                    // its own marker and then its body, mirroring the forEach in writeToParcel.
                    if (it != 0) List(parcel.readInt()) {
                        if (parcel.readInt() != 0) PassengerDetailEntity.CREATOR.createFromParcel(parcel) else null
                    } else null
                },
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcelable.Creator contract
         * uses for typed arrays.
         */
        override fun newArray(size: Int): Array<SessionRequestEntity?> {
            return arrayOfNulls(size)
        }
    }

    @Serializable
    data class TripEntity(
        @SerialName("service_id")
        var serviceId: String?,
        @SerialName("seat_assigned")
        var seatAssigned: List<SeatAssignedEntity?>?,
        @SerialName("reschedule")
        var reschedule: RescheduleEntity?
    ) : Parcelable {

        /**
         * Trip layout: the serviceId string, the seatAssigned list with size and per-element
         * markers, then the marker-prefixed reschedule object.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(serviceId)
                seatAssigned.let { if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { e -> e.let { f ->
                        if (f == null) writeInt(0) else {
                            writeInt(1)
                            f.writeToParcel(dest, flags)
                        } } } } }
                reschedule.let { if (it == null) writeInt(0) else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                } }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TripEntity> = Creator()
        }

        class Creator : Parcelable.Creator<TripEntity> {
            override fun createFromParcel(parcel: Parcel): TripEntity {
                return TripEntity(
                    parcel.readString(),
                    parcel.readInt().let {
                        // A marker of 0 yields a null list, which is not the same as an empty
                        // list; an empty list is written as [1, 0] and reads back empty.
                        if (it != 0) List(parcel.readInt()) {
                            if (parcel.readInt() != 0) SeatAssignedEntity.CREATOR.createFromParcel(parcel) else null
                        } else null
                    },
                    if (parcel.readInt() != 0) RescheduleEntity.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<TripEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class SeatAssignedEntity(
        @SerialName("passenger")
        var passenger: Int?,
        @SerialName("vessel_seat")
        var vesselSeat: Int?,
        @SerialName("price")
        var price: Double?
    ) : Parcelable {

        /**
         * Each of the three numbers gets its own marker; passenger 3, vesselSeat null and price
         * 12.5 write [1, 3, 0, 1, 12.5], with the price stored as a double.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                passenger.let { if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it)
                } }
                vesselSeat.let { if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it)
                } }
                price.let { if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeDouble(it)
                } }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SeatAssignedEntity> = Creator()
        }

        class Creator : Parcelable.Creator<SeatAssignedEntity> {
            override fun createFromParcel(parcel: Parcel): SeatAssignedEntity {
                return SeatAssignedEntity(
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readInt().let { if (it != 0) parcel.readDouble() else null }
                )
            }

            override fun newArray(size: Int): Array<SeatAssignedEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class RescheduleEntity(
        @SerialName("is_reschedule")
        var isReschedule: Boolean?,
        @SerialName("rescheduled_order_id")
        var rescheduledOrderId: String?
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // Uses the same 0/1 marker and 0/1 value encoding as isRoundTrip.
                if (isReschedule == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(if (isReschedule == true) 1 else 0)
                }
                writeString(rescheduledOrderId)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RescheduleEntity> = Creator()
        }

        class Creator : Parcelable.Creator<RescheduleEntity> {
            override fun createFromParcel(parcel: Parcel): RescheduleEntity {
                return RescheduleEntity(
                    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RescheduleEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class PassengerDetailEntity(
        @SerialName("passenger")
        var passenger: Int?,
        @SerialName("name")
        var name: String?,
        @SerialName("salutation")
        var salutation: String?
    ) : Parcelable {

        /**
         * The passenger number is marker-prefixed, while name and salutation are plain nullable
         * strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                passenger.let { if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it)
                } }
                writeString(name)
                writeString(salutation)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PassengerDetailEntity> = Creator()
        }

        class Creator : Parcelable.Creator<PassengerDetailEntity> {
            override fun createFromParcel(parcel: Parcel): PassengerDetailEntity {
                // Reads back the passenger marker and number first, then the two strings in the
                // order they were written.
                return PassengerDetailEntity(
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PassengerDetailEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
