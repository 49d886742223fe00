/*
 * Holds the detailed record of one schedule, as decoded by kotlinx.serialization from snake_case
 * JSON keys, and lets it be passed through an Android Parcel. The outer class writes its own
 * fields and then asks each nested facility, image, layout and seat-price object to write its
 * fields into the same Parcel, so all of them share one read/write position. Reading only works if
 * every Parcel constructor reads the exact sequence that the matching writeToParcel produced.
 * Nullable numbers and objects are preceded by an int flag, 0 for null and 1 for present, while
 * strings rely on the Parcel's own null handling.
 */
package com.belnolin.my.sdk.shuttle.data.schedule

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first sixteen properties are mutable, while the lists, layout and vessel fields are fixed at
 * construction. Any property added or reordered here must be added or reordered in both the Parcel
 * constructor and writeToParcel, or every later read shifts.
 */
@Serializable
data class ScheduleDetailEntity(
    @SerialName("arrival_city") var arrivalCity: String?,
    @SerialName("arrival_map_url") var arrivalMapUrl: String?,
    @SerialName("arrival_shelter") var arrivalShelter: String?,
    @SerialName("arrival_shelter_address") var arrivalShelterAddress: String?,
    @SerialName("arrival_time") var arrivalTime: String?,
    @SerialName("arrival_time_display") var arrivalTimeDisplay: String?,
    @SerialName("departure_city") var departureCity: String?,
    @SerialName("departure_map_url") var departureMapUrl: String?,
    @SerialName("departure_shelter") var departureShelter: String?,
    @SerialName("departure_shelter_address") var departureShelterAddress: String?,
    @SerialName("departure_time") var departureTime: String?,
    @SerialName("departure_time_display") var departureTimeDisplay: String?,
    @SerialName("estimated_time") var estimatedTime: String?,
    @SerialName("service_id") var serviceId: String?,
    @SerialName("service_name") var serviceName: String?,
    @SerialName("ticket_price") var ticketPrice: Double?,
    @SerialName("available_seat")
    val availableSeat: List<PriceSeatEntity?>?,
    val facilities: List<ScheduleDetailFacilityEntity?>?,
    val images: List<ScheduleDetailImageEntity?>?,
    val layout: ScheduleDetailLayoutEntity?,
    @SerialName("vessel_icon") val vesselIcon: String?,
    @SerialName("vessel_id") val vesselId: Int?,
    @SerialName("vessel_name") val vesselName: String?
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order. readString yields null where a null string was
     * written. The ticket price and other non-string nullables consume a flag int first, so
     * skipping one read would misalign all the fields after it.
     */
    constructor(parcel: Parcel) : this(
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
        if (parcel.readInt() == 0) null else parcel.readDouble(),

        if (parcel.readInt() == 0) null else {
            // The size is read only after the presence flag has said the list exists. Each element
            // then carries its own flag, so the list [a, null] arrives as 1, 2, 1, a's fields, 0
            // and is rebuilt with a null in its second slot.
            val size = parcel.readInt()
            ArrayList<PriceSeatEntity?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else PriceSeatEntity.createFromParcel(parcel))
                }
            }
        },

        if (parcel.readInt() == 0) null else {
            // Uses the same flag, size and per-element flag layout as the seat list, and reads the
            // facility fields from the current Parcel position.
            val size = parcel.readInt()
            ArrayList<ScheduleDetailFacilityEntity?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else ScheduleDetailFacilityEntity.createFromParcel(parcel))
                }
            }
        },

        if (parcel.readInt() == 0) null else {
            // Uses the same layout again for images. Each non-null element consumes an id flag and
            // three strings.
            val size = parcel.readInt()
            ArrayList<ScheduleDetailImageEntity?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else ScheduleDetailImageEntity.createFromParcel(parcel))
                }
            }
        },

        if (parcel.readInt() == 0) null else ScheduleDetailLayoutEntity.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Writes in the order the Parcel constructor reads: fifteen strings, the flagged ticket price,
     * three flagged lists, the flagged layout, then the vessel fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalCity)
        parcel.writeString(arrivalMapUrl)
        parcel.writeString(arrivalShelter)
        parcel.writeString(arrivalShelterAddress)
        parcel.writeString(arrivalTime)
        parcel.writeString(arrivalTimeDisplay)
        parcel.writeString(departureCity)
        parcel.writeString(departureMapUrl)
        parcel.writeString(departureShelter)
        parcel.writeString(departureShelterAddress)
        parcel.writeString(departureTime)
        parcel.writeString(departureTimeDisplay)
        parcel.writeString(estimatedTime)
        parcel.writeString(serviceId)
        parcel.writeString(serviceName)
        // Copies the price into a local because a mutable property cannot be smart-cast to
        // non-null. The local lets writeDouble take a plain Double.
        val ticketPrice = this.ticketPrice
        if (ticketPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(ticketPrice)
        }

        // availableSeat is a read-only val, so the null check smart-casts it directly. The flag,
        // then the size, then one flag per element mirror the reader's loop.
        if (availableSeat == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(availableSeat.size)
            availableSeat.forEach {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (facilities == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(facilities.size)
            facilities.forEach {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (images == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // Only a flag is written for a null layout, and the reader then skips
        // ScheduleDetailLayoutEntity entirely.
        if (layout == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            layout.writeToParcel(parcel, flags)
        }
        parcel.writeString(vesselIcon)
        // A present vessel id is written as 1 followed by the value. For example, id 7 becomes the
        // ints 1, 7, and a null id becomes the single int 0.
        if (vesselId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(vesselId)
        }
        parcel.writeString(vesselName)
    }

    /**
     * Zero reports that the Parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances from a Parcel. newArray returns slots that
     * are all null for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleDetailEntity> {
        override fun createFromParcel(parcel: Parcel): ScheduleDetailEntity {
            return ScheduleDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The facility is written as two strings, icon then name, with no flags, because readString
     * returns null for a null string.
     */
    @Serializable
    data class ScheduleDetailFacilityEntity(
        val icon: String?,
        val name: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(icon)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ScheduleDetailFacilityEntity> {
            override fun createFromParcel(parcel: Parcel): ScheduleDetailFacilityEntity {
                return ScheduleDetailFacilityEntity(parcel)
            }

            override fun newArray(size: Int): Array<ScheduleDetailFacilityEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * In the image's stream, the nullable id comes first with its flag, then name, thumbnailUrl
     * and url as plain strings.
     */
    @Serializable
    data class ScheduleDetailImageEntity(
        val id: Int?,
        val name: String?,
        @SerialName("thumbnail_url") val thumbnailUrl: String?,
        val url: String?
    ) : Parcelable {
        /**
         * Reads the flag before deciding whether an id int follows. A 0 flag yields a null id and
         * leaves the next int for the name read.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ScheduleDetailImageEntity> {
            override fun createFromParcel(parcel: Parcel): ScheduleDetailImageEntity {
                return ScheduleDetailImageEntity(parcel)
            }

            override fun newArray(size: Int): Array<ScheduleDetailImageEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The layout is encoded like the image minus the thumbnail: flagged id, name, then url.
     */
    @Serializable
    data class ScheduleDetailLayoutEntity(
        val id: Int?,
        val name: String?,
        val url: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ScheduleDetailLayoutEntity> {
            override fun createFromParcel(parcel: Parcel): ScheduleDetailLayoutEntity {
                return ScheduleDetailLayoutEntity(parcel)
            }

            override fun newArray(size: Int): Array<ScheduleDetailLayoutEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both fields are flagged because neither type has a null form in a Parcel. For example,
     * seatNumber 12 with no price is written as 1, 12, 0.
     */
    @Serializable
    data class PriceSeatEntity(
        @SerialName("seat_number") val seatNumber: Int?,
        val price: Double?
    ) : Parcelable {
        /**
         * The seat-number flag is read first, then the price flag, each followed by its value only
         * when the flag is non-zero.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble())

        /**
         * The seat number is written before the price to match the constructor. Swapping them
         * would read a double's bytes as an int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (seatNumber == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(seatNumber)
            }
            if (price == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(price)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PriceSeatEntity> {
            override fun createFromParcel(parcel: Parcel): PriceSeatEntity {
                return PriceSeatEntity(parcel)
            }

            override fun newArray(size: Int): Array<PriceSeatEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
