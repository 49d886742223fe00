/*
 * Holds a shuttle schedule search request that kotlinx.serialization reads and writes with
 * snake_case JSON keys, and that Android passes between components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order. Nullable Int and Boolean
 * fields go into the parcel as a presence flag followed by the value, while strings are written
 * directly.
 */
package com.belnolin.my.sdk.shuttle.data.schedule

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a JSON object that lacks a key still decodes
 * and that field stays null.
 */
@Serializable
data class SearchEntity(
        var id: Int? = null,
        @SerialName("departure_date") var departureDate: String? = null,
        @SerialName("arrival_date") var arrivalDate: String? = null,
        @SerialName("shelter_departure_id") var shelterDepartureId: String? = null,
        @SerialName("shelter_departure_city") var shelterDepartureCity: String? = null,
        @SerialName("shelter_arrival_id") var shelterArrivalId: String? = null,
        @SerialName("shelter_arrival_city") var shelterArrivalCity: String? = null,
        @SerialName("total_passenger") var totalPassenger: Int? = null,
        @SerialName("service_type_id") var serviceTypeId: String? = null,
        @SerialName("is_round_trip") var isRoundTrip: Boolean? = null
): Parcelable {

    class Creator : Parcelable.Creator<SearchEntity> {
        override fun createFromParcel(parcel: Parcel): SearchEntity {
            // Nullable values are preceded by a 0/1 flag telling whether a value follows
            return SearchEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<SearchEntity?> {
            // The slots start as null for the caller to fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchEntity> = Creator()
    }

    override fun describeContents(): Int {
        // 0 means the contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only the 0 flag, so the reader must skip the value read in that case.
        id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(departureDate)
        dest.writeString(arrivalDate)
        dest.writeString(shelterDepartureId)
        dest.writeString(shelterDepartureCity)
        dest.writeString(shelterArrivalId)
        dest.writeString(shelterArrivalCity)
        totalPassenger?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(serviceTypeId)
        isRoundTrip?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }

    }
}
