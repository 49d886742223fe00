/*
 * Holds shuttle configuration (departure times, services, sorting fields and a passenger cap),
 * decoded from JSON with snake_case keys and sent through Parcels. Each find method looks up one
 * entry by key in one list. writeToParcel writes each list as a count followed by its elements,
 * and Creator.createFromParcel reads them back in exactly that order, so both must change
 * together.
 */
package com.belnolin.my.sdk.shuttle.domain.common

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTConfig(
    @SerialName("departure_time") val departureTime: List<MSTConfigDepartureTime>,
    @SerialName("max_passenger") val maxPassenger: Int,
    val services: List<MSTConfigServices>,
    @SerialName("sorting_field") val sortingField: List<MSTConfigSortingField>
): Parcelable {

    /**
     * Linear search that returns the first service whose serviceType equals key, so later
     * duplicates are never found, and null when none match.
     */
    fun findService(key: String) : MSTConfigServices? {
        return services.find {
            it.serviceType == key
        }
    }

    /**
     * Same first-match rule as findService, comparing the key field.
     */
    fun findSortingField(key: String) : MSTConfigSortingField? {
        return sortingField.find {
            it.key == key
        }
    }

    fun findDepartureTime(key: String) : MSTConfigDepartureTime? {
        return departureTime.find {
            it.key == key
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells the reader how many entries to decode; for example, two departure
        // times write 2 and then both entries.
        dest.writeInt(departureTime.count())
        for (time in departureTime) {
            time.writeToParcel(dest, flags)
        }
        // Read back at the same point, between departure times and services.
        dest.writeInt(maxPassenger)
        dest.writeInt(services.count())
        for (service in services) {
            service.writeToParcel(dest, flags)
        }
        dest.writeInt(sortingField.count())
        for (sort in sortingField) {
            sort.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTConfig> = Creator()
    }

    class Creator : Parcelable.Creator<MSTConfig> {
        override fun createFromParcel(parcel: Parcel): MSTConfig {
            // Each list is rebuilt by reading its count, then that many elements through the
            // element type's Parcelable creator.
            val deptTimeCount = parcel.readInt()
            val arrDepartureTime = ArrayList<MSTConfigDepartureTime>(deptTimeCount)
            for (i in 0 until deptTimeCount) {
                arrDepartureTime.add(parcelableCreator<MSTConfigDepartureTime>().createFromParcel(parcel))
            }
            val maxPassenger = parcel.readInt()
            val serviceCount = parcel.readInt()
            val arrService = ArrayList<MSTConfigServices>(serviceCount)
            for (i in 0 until serviceCount) {
                arrService.add(parcelableCreator<MSTConfigServices>().createFromParcel(parcel))
            }
            val sortingFieldCount = parcel.readInt()
            val arrSortingField = ArrayList<MSTConfigSortingField>(sortingFieldCount)
            for (i in 0 until sortingFieldCount) {
                arrSortingField.add(parcelableCreator<MSTConfigSortingField>().createFromParcel(parcel))
            }

            return MSTConfig(arrDepartureTime, maxPassenger, arrService, arrSortingField)
        }

        override fun newArray(size: Int): Array<MSTConfig?> {
            return arrayOfNulls(size)
        }
    }
}
