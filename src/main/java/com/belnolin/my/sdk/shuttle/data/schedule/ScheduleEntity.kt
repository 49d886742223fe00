/*
 * Holds one schedule entry decoded from JSON by kotlinx.serialization. The snake_case keys map to
 * camelCase properties, and every property defaults to null, so a key missing from the JSON
 * decodes as null. The class also implements Android Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, because a parcel carries
 * values by position only. String fields are written directly. Every other nullable value is
 * preceded by an int presence flag. The nested facility type has its own parcel pair, which the
 * outer methods call inline for each list element.
 */
package com.belnolin.my.sdk.shuttle.data.schedule

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleEntity(
    @SerialName("arrival_city") val arrivalCity: String? = null,
    @SerialName("arrival_shelter") val arrivalShelter: String? = null,
    @SerialName("arrival_time") val arrivalTime: String? = null,
    @SerialName("date") val date: String? = null,
    @SerialName("departure_city") val departureCity: String? = null,
    @SerialName("departure_shelter") val departureShelter: String? = null,
    @SerialName("departure_time") val departureTime: String? = null,
    @SerialName("estimated_time") val estimatedTime: String? = null,
    @SerialName("facilities") val facilities: List<ScheduleFacilityEntity?>? = null,
    @SerialName("price") val price: Double? = null,
    @SerialName("remaining_seat") val remainingSeat: Int? = null,
    @SerialName("remaining_facilities") val remainingFacilities: Int? = null,
    @SerialName("service_id") val serviceId: String? = null,
    @SerialName("vessel_icon") val vesselIcon: String? = null,
    @SerialName("vessel_id") val vesselId: Int? = null,
    @SerialName("vessel_name") val vesselName: String? = null,
    @SerialName("price_title") val priceTitle: String? = null,
    @SerialName("normal_price") val normalPrice: Double? = null,
    @SerialName("is_strikethrough_normal_price") val isStrikeThroughNormalPrice: Boolean? = null
) : Parcelable {
    /**
     * One facility attached to a schedule, holding an icon and a name. Both are nullable strings,
     * so the type needs no presence flags of its own.
     */
    @Serializable
    data class ScheduleFacilityEntity(
        @SerialName("icon") val icon: String? = null,
        @SerialName("name") val name: String? = null
    ) : Parcelable {
        /**
         * Reads icon and then name, the same order that writeToParcel below writes them. Swapping
         * either side would silently exchange the two values.
         */
        class Creator : Parcelable.Creator<ScheduleFacilityEntity> {
            override fun createFromParcel(parcel: Parcel): ScheduleFacilityEntity {
                return ScheduleFacilityEntity(
                    icon = parcel.readString(),
                    name = parcel.readString()
                )
            }

            /**
             * Android uses this to build typed arrays when unparcelling arrays of this type. The
             * slots start null and are filled by the caller.
             */
            override fun newArray(size: Int): Array<ScheduleFacilityEntity?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScheduleFacilityEntity> = Creator()
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(icon)
            parcel.writeString(name)
        }
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalCity)
        parcel.writeString(arrivalShelter)
        parcel.writeString(arrivalTime)
        parcel.writeString(date)
        parcel.writeString(departureCity)
        parcel.writeString(departureShelter)
        parcel.writeString(departureTime)
        parcel.writeString(estimatedTime)
        // The facilities layout is a presence flag, then the element count, then for each element
        // its own flag followed by its fields. For example, a list [A, null] writes 1, 2, 1,
        // A.icon, A.name, 0. A null list writes only 0.
        if (facilities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(facilities.size)
            facilities.forEach { item ->
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The element is written inline, without a class name, so the reader must call
                    // ScheduleFacilityEntity.CREATOR directly instead of a generic readParcelable.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (remainingSeat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainingSeat)
        }
        if (remainingFacilities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainingFacilities)
        }
        parcel.writeString(serviceId)
        parcel.writeString(vesselIcon)
        if (vesselId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vesselId)
        }
        parcel.writeString(vesselName)
        parcel.writeString(priceTitle)
        if (normalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(normalPrice)
        }
        // The Boolean takes two ints: a presence flag and then 1 or 0. So true writes 1,1, false
        // writes 1,0, and null writes only 0.
        if (isStrikeThroughNormalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isStrikeThroughNormalPrice) 1 else 0)
        }
    }

    /**
     * Kotlin evaluates named arguments in the order they appear at the call site. The argument
     * lines below therefore define the read order, and they must stay in the same sequence as
     * writeToParcel even though named arguments would otherwise allow any order.
     */
    class Creator : Parcelable.Creator<ScheduleEntity> {
        override fun createFromParcel(parcel: Parcel): ScheduleEntity {
            return ScheduleEntity(
                arrivalCity = parcel.readString(),
                arrivalShelter = parcel.readString(),
                arrivalTime = parcel.readString(),
                date = parcel.readString(),
                departureCity = parcel.readString(),
                departureShelter = parcel.readString(),
                departureTime = parcel.readString(),
                estimatedTime = parcel.readString(),
                facilities = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count is read only after a nonzero presence flag. This mirrors the
                    // writer, which writes the size only for a non-null list.
                    val size = parcel.readInt()
                    arrayListOf<ScheduleFacilityEntity?>().apply {
                        repeat(size) {
                            add(
                                if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    // Each element's flag is checked first. A 0 yields a null slot
                                    // and consumes nothing further, which keeps the following
                                    // fields aligned.
                                    ScheduleFacilityEntity.CREATOR.createFromParcel(parcel)
                                }
                            )
                        }
                    }
                },
                price = if (parcel.readInt() == 0) null else parcel.readDouble(),
                remainingSeat = if (parcel.readInt() == 0) null else parcel.readInt(),
                remainingFacilities = if (parcel.readInt() == 0) null else parcel.readInt(),
                serviceId = parcel.readString(),
                vesselIcon = parcel.readString(),
                vesselId = if (parcel.readInt() == 0) null else parcel.readInt(),
                vesselName = parcel.readString(),
                priceTitle = parcel.readString(),
                normalPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                isStrikeThroughNormalPrice = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size for Android to fill.
         */
        override fun newArray(size: Int): Array<ScheduleEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleEntity> = Creator()
    }
}
