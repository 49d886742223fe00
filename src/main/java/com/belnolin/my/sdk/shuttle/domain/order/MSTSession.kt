/*
 * Holds the in-progress state of a shuttle order (trip direction, per-direction services, customer
 * contact, passengers with per-direction seats, passenger count and optional reschedule link) as
 * one mutable object that can be serialized with kotlinx.serialization and passed through Android
 * Parcels. Setters change the object in place, and most of them return it for chaining.
 * setRoundTripMode and setMaxPassenger work together: seat lists are built from isRoundTrip at the
 * moment setMaxPassenger runs, so the round-trip flag should be set before the passenger count.
 * Each nested type writes and reads its own Parcel fields, and the outer class chains them in one
 * fixed order.
 */
package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The passengers list is private so that outside code reads it through takePassengers, which trims
 * it to totalPassenger, and changes it through the setters or updatePassengers.
 */
@Serializable
data class MSTSession(
    @SerialName("is_round_trip")
    var isRoundTrip: Boolean,
    var trip: List<MSTSessionTrip>,
    var customer: MSTSessionCustomer,
    private var passengers: List<MSTSessionPassenger>,
    @SerialName("total_passenger")
    var totalPassenger: Int,
    var reschedule: MSTSessionReschedule? = null
): Parcelable {

    companion object {
        /**
         * Gives a blank session: one-way, no trips, no passengers, count zero, and a customer
         * whose four fields are empty strings.
         */
        fun getInitialValue(): MSTSession = MSTSession(
            isRoundTrip = false,
            trip = listOf(),
            customer = MSTSessionCustomer("", "", "", ""),
            passengers = listOf(),
            totalPassenger = 0,
            reschedule = null
        )

        /**
         * Each read below must mirror writeToParcel field for field; a change in either order
         * breaks the session when it is restored from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTSession> {
            override fun createFromParcel(parcel: Parcel): MSTSession {
                val isRoundTrip = parcel.readInt() != 0
                // The list length is read first, then that many trips are read in sequence, which
                // matches the size-prefixed loop in writeToParcel.
                val trip = List(parcel.readInt()) { MSTSessionTrip.CREATOR.createFromParcel(parcel) }
                val customer = MSTSessionCustomer.CREATOR.createFromParcel(parcel)
                val passengers = List(parcel.readInt()) { MSTSessionPassenger.CREATOR.createFromParcel(parcel) }
                val totalPassenger = parcel.readInt()
                // A nonzero marker int means a reschedule body follows; zero means nothing was
                // written after the marker.
                val reschedule = if (parcel.readInt() != 0) MSTSessionReschedule.CREATOR.createFromParcel(parcel) else null
                return MSTSession(
                    isRoundTrip,
                    trip,
                    customer,
                    passengers,
                    totalPassenger,
                    reschedule
                )
            }
            override fun newArray(size: Int): Array<MSTSession?> = arrayOfNulls(size)
        }
    }

    /**
     * False both when there is no reschedule object and when one exists with its flag off.
     */
    val isReschedule: Boolean
        get() {
            return this.reschedule?.isReschedule.orFalse()
        }

    /**
     * Returns the first trip whose travelType matches, or null if that direction has no service
     * yet.
     */
    fun takeService(travelType: MSTTravelType): MSTSessionTrip? =
        trip.find { it.travelType == travelType }

    /**
     * Switching to one-way drops any RETURN trip. Switching back to round trip adds nothing, and
     * passengers' seat lists are left as they are.
     */
    fun setRoundTripMode(isRoundTripMode: Boolean) {
        this.isRoundTrip = isRoundTripMode

        if(!isRoundTripMode) {
            this.trip = this.trip.filter { it.travelType != MSTTravelType.RETURN }
        }
    }

    /**
     * Rebuilds the passenger list for numbers 1 to maxPassenger and keeps the name, salutation and
     * seats of old passengers with the same number. A count of zero or less gives an empty list.
     * Old passengers numbered above the new count are dropped.
     */
    fun setMaxPassenger(maxPassenger: Int) {
        this.totalPassenger = maxPassenger

        val passengers = mutableListOf<MSTSessionPassenger>()

        // Example: round trip, maxPassenger 2, old passenger 1 holding a DEPARTURE seat 5 at 10.0.
        // Passenger 1 keeps DEPARTURE seat 5 at 10.0 and gets seat 0 at 0.0 for each other
        // direction. Passenger 2 is new, with blank names and zero seats.
        for(i in 1..maxPassenger) {
            val needOldPassenger = this.passengers.find { passenger -> passenger.number == i }

            // Seat Assigned
            val travelTypes = MSTTravelType.entries.filter {
                // Seats are created for every MSTTravelType entry on a round trip, and only for
                // DEPARTURE otherwise, so old seats for other directions are dropped on one-way
                // sessions.
                this.isRoundTrip || (it == MSTTravelType.DEPARTURE)
            }
            // Seat 0 with price 0.0 is used here as the value for a direction with no seat chosen.
            val newSeatAssigned = travelTypes.map {
                MSTSessionSeatAssigned(i, 0, it, 0.0)
            }

            if(needOldPassenger != null) {
                val newPassenger = MSTSessionPassenger(
                    i,
                    needOldPassenger.salutation,
                    needOldPassenger.name,
                    newSeatAssigned.map {
                        // Old seats are matched by direction only. The seat number is rewritten to
                        // i, and a matched seat's price is kept, or 0.0 if there is no match.
                        val needOldSeat = needOldPassenger.seatAssigned.find { n -> n.travelType == it.travelType }

                        MSTSessionSeatAssigned(
                            i,
                            needOldSeat?.seat ?: it.seat,
                            needOldSeat?.travelType ?: it.travelType,
                            needOldSeat?.price.orZero()
                        )
                    }
                )

                passengers.add(newPassenger)
            } else {
                val newPassenger = MSTSessionPassenger(
                    i,
                    "",
                    "",
                    newSeatAssigned,
                )

                passengers.add(newPassenger)
            }
        }

        // The list is replaced as a whole, so outside copies of the old list are left unchanged.
        this.passengers = passengers
    }

    /**
     * Inserts or updates the trip for one direction, so the list holds at most one trip per
     * travelType when it is changed only through this method. The nullable arguments overwrite old
     * values even when null, so leaving one out clears that field on an update.
     */
    fun setTripService(
        travelType: MSTTravelType,
        serviceId: String,
        price: Double? = null,
        date: String? = null,
        departureTime: String? = null,
        reschedulePrice: Double? = null
    ): MSTSession {
        val needTrip = this.trip.find { it.travelType == travelType }

        // If Need Trip Not Found, And We Need to Append to "trip"
        if(needTrip == null) {
            // A new trip takes the session's current reschedule object. Updating an existing trip
            // leaves its reschedule untouched.
            val mutableTrip = this.trip.toMutableList()

            val mSTSessionTrip = MSTSessionTrip(
                serviceId = serviceId,
                date = date,
                departureTime = departureTime,
                price = price,
                reschedulePrice = reschedulePrice,
                reschedule = this.reschedule,
                travelType = travelType
            )

            mutableTrip.add(mSTSessionTrip)

            this.trip = mutableTrip

            return this
        }

        // Matching uses data-class equality, so every trip equal to needTrip is removed. Only
        // needTrip is added back, and it goes to the end of the list.
        val notNeedTrip = this.trip.filter { it != needTrip }.toMutableList()

        // The trip is changed in place, so anyone holding a reference to it from takeService sees
        // the new values.
        needTrip.serviceId = serviceId
        needTrip.price = price
        needTrip.date = date
        needTrip.departureTime = departureTime
        needTrip.reschedulePrice = reschedulePrice

        // Re-Initialize Service trip Data
        notNeedTrip.add(needTrip)
        this.trip = notNeedTrip

        return this
    }

    /**
     * Changes the existing customer object in place instead of replacing it.
     */
    fun setCustomerDetail(username: String, email: String, phone: String, gender: String): MSTSession {
        this.customer.name = username
        this.customer.email = email
        this.customer.phone = phone
        this.customer.gender = gender

        return this
    }

    /**
     * Sets the names of the passenger with this number, or creates that passenger if missing. It
     * keeps the list sorted by number. The passenger can be created even above totalPassenger, in
     * which case takePassengers hides it.
     */
    fun setPassengerDetailByPassengerNumber(
        passengerNumber: Int,
        salutation: String,
        name: String
    ): MSTSession {
        var newPassengers = this.passengers.toMutableList()
        val needPassenger = this.passengers.find { it.number == passengerNumber }

        if(needPassenger != null) {
            // Removes every entry with this number, so duplicates collapse into one updated copy
            // that keeps the first match's seats.
            newPassengers = this.passengers.filter { it.number != passengerNumber }.toMutableList()
            newPassengers.add(
                needPassenger.copy(
                    salutation = salutation,
                    name = name,
                )
            )
        } else {
            // A new passenger gets a zero seat for every MSTTravelType entry, whatever isRoundTrip
            // is, unlike setMaxPassenger.
            val newSeatAssigned = MSTTravelType.entries.map {
                MSTSessionSeatAssigned(
                    passengerNumber,
                    0,
                    it,
                    0.0
                )
            }
            newPassengers.add(
                MSTSessionPassenger(
                    number = passengerNumber,
                    salutation = salutation,
                    name = name,
                    seatAssigned = newSeatAssigned
                )
            )
        }

        // Sorting keeps the order by passenger number even when the passenger was appended at the
        // end.
        this.passengers = newPassengers.sortedBy { it.number }

        return this
    }

    /**
     * Sorts by number and returns at most totalPassenger entries. A count of zero gives an empty
     * list.
     */
    fun takePassengers(): List<MSTSessionPassenger> =
        this.passengers.sortedBy { it.number }.take(this.totalPassenger)

    /**
     * Replaces the list as given, with no sorting, renumbering or check against totalPassenger.
     */
    fun updatePassengers(list: List<MSTSessionPassenger>) {
        this.passengers = list
    }

    /**
     * One service booked for one direction. Nullable fields mean the value is not chosen yet.
     */
    @Serializable
    data class MSTSessionTrip(
        @SerialName("service_id")
        var serviceId: String,
        var date: String?,
        @SerialName("departure_time")
        var departureTime: String?,
        var price: Double?,
        @SerialName("reschedule_price")
        var reschedulePrice: Double?,
        var reschedule: MSTSessionReschedule?,
        @SerialName("travel_type")
        var travelType: MSTTravelType
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MSTSessionTrip> {
                override fun createFromParcel(parcel: Parcel): MSTSessionTrip {
                    // The three strings are read with readString, which gives back null for a null
                    // that was written. serviceId was written from a non-null String, so its !!
                    // holds for Parcels made by writeToParcel. valueOf throws if the stored name
                    // is no longer an MSTTravelType entry.
                    return MSTSessionTrip(
                        serviceId = parcel.readString()!!,
                        date = parcel.readString(),
                        departureTime = parcel.readString(),
                        price = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        reschedulePrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        reschedule = if (parcel.readInt() != 0) MSTSessionReschedule.CREATOR.createFromParcel(parcel) else null,
                        travelType = MSTTravelType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<MSTSessionTrip?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Nullable numbers and reschedule are each written as a 0 or 1 marker int followed by the
         * value only when it is present. The reader relies on that marker to know whether to read
         * further.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(serviceId)
            dest.writeString(date)
            dest.writeString(departureTime)
            if (price == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(price!!)
            }
            if (reschedulePrice == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(reschedulePrice!!)
            }
            if (reschedule == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                reschedule!!.writeToParcel(dest, flags)
            }
            // The enum is stored by name rather than ordinal, so reordering the entries does not
            // change what is read back, but renaming an entry does.
            dest.writeString(travelType.name)
        }
    }

    /**
     * Parcel order is phone, email, name, gender, and createFromParcel reads in that same order.
     */
    @Serializable
    data class MSTSessionCustomer(
        var phone: String,
        var email: String,
        var name: String,
        var gender: String,
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MSTSessionCustomer> {
                override fun createFromParcel(parcel: Parcel): MSTSessionCustomer {
                    return MSTSessionCustomer(
                        phone = parcel.readString()!!,
                        email = parcel.readString()!!,
                        name = parcel.readString()!!,
                        gender = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MSTSessionCustomer?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phone)
            dest.writeString(email)
            dest.writeString(name)
            dest.writeString(gender)
        }
    }

    /**
     * Seat 0 with price 0.0 is the placeholder the session uses for a direction with no chosen
     * seat. number repeats the owning passenger's number.
     */
    @Serializable
    data class MSTSessionSeatAssigned(
        var number: Int,
        var seat: Int,
        @SerialName("travel_type")
        var travelType: MSTTravelType,
        var price: Double
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MSTSessionSeatAssigned> {
                override fun createFromParcel(parcel: Parcel): MSTSessionSeatAssigned {
                    return MSTSessionSeatAssigned(
                        number = parcel.readInt(),
                        seat = parcel.readInt(),
                        travelType = MSTTravelType.valueOf(parcel.readString()!!),
                        price = parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<MSTSessionSeatAssigned?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(number)
            dest.writeInt(seat)
            dest.writeString(travelType.name)
            dest.writeDouble(price)
        }
    }

    /**
     * seatAssigned holds one entry per direction the passenger travels, as built by the session's
     * setters.
     */
    @Serializable
    data class MSTSessionPassenger(
        var number: Int,
        var salutation: String,
        var name: String,
        @SerialName("seat_assigned")
        var seatAssigned: List<MSTSessionSeatAssigned>,
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MSTSessionPassenger> {
                override fun createFromParcel(parcel: Parcel): MSTSessionPassenger {
                    return MSTSessionPassenger(
                        number = parcel.readInt(),
                        salutation = parcel.readString()!!,
                        name = parcel.readString()!!,
                        seatAssigned = List(parcel.readInt()) { MSTSessionSeatAssigned.CREATOR.createFromParcel(parcel) }
                    )
                }

                override fun newArray(size: Int): Array<MSTSessionPassenger?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(number)
            dest.writeString(salutation)
            dest.writeString(name)
            // The seat count is written before the seats so createFromParcel knows how many to
            // read.
            dest.writeInt(seatAssigned.size)
            seatAssigned.forEach { seat ->
                seat.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Links this session to the order being rescheduled. isReschedule is read by the session-level
     * isReschedule property.
     */
    @Serializable
    data class MSTSessionReschedule(
        @SerialName("is_reschedule")
        var isReschedule: Boolean,
        @SerialName("rescheduled_order_id")
        var rescheduledOrderId: String
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MSTSessionReschedule> {
                override fun createFromParcel(parcel: Parcel): MSTSessionReschedule {
                    return MSTSessionReschedule(
                        isReschedule = parcel.readInt() != 0,
                        rescheduledOrderId = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MSTSessionReschedule?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Boolean is stored as 1 or 0 because it is read back with readInt compared
            // against zero.
            dest.writeInt(if (isReschedule) 1 else 0)
            dest.writeString(rescheduledOrderId)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the session in the order createFromParcel reads it: round-trip flag, trip count and
     * trips, customer, passenger count and passengers, totalPassenger, then the reschedule marker
     * and body.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isRoundTrip) 1 else 0)
        dest.writeInt(trip.size)
        trip.forEach { mstSessionTrip ->
            mstSessionTrip.writeToParcel(dest, flags)
        }
        customer.writeToParcel(dest, flags)

        // The full private list is written, including passengers numbered above totalPassenger, so
        // nothing is trimmed across a Parcel round trip.
        dest.writeInt(passengers.size)
        passengers.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(totalPassenger)

        if (reschedule == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reschedule!!.writeToParcel(dest, flags)
        }
    }
}
