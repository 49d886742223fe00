/*
 * Holds the query for fetching promos: promo ids, paging by limit and offset, a location, optional
 * filter lists and optional contact details, keyed for Gson by the snake_case names. writeToParcel
 * writes the fields in a fixed order and CREATOR.createFromParcel reads them back in that same
 * order, so a change to one must be mirrored in the other. The Int and TimeRange lists are written
 * by hand with a presence flag and then a size prefix.
 */
package com.zalnelin.bluebird.data.promo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoExplorationRequest(
	@SerializedName("promo_ids")
        private val promoIds: String,
	@SerializedName("limit")
        private val limit: Int,
	@SerializedName("offset")
        private val offset: Int,
	@SerializedName("latitude")
        private val latitude: Double,
	@SerializedName("longitude")
        private val longitude: Double,
	@SerializedName("wallets")
        private val wallets: List<String>?,
	@SerializedName("service_types")
        private val serviceTypes: List<String>?,
	@SerializedName("services")
        private val services: List<String>?,
	@SerializedName("cards")
        private val cards: List<String>?,
	@SerializedName("day_of_weeks")
        private val dayOfWeeks: List<Int>?,
	@SerializedName("time_ranges")
        private val timeRanges: List<TimeRange>?,
	@SerializedName("email")
        private val email: String?,
	@SerializedName("phone_number")
        private val phoneNumber: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promoIds)
        dest.writeInt(limit)
        dest.writeInt(offset)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeStringList(wallets)
        dest.writeStringList(serviceTypes)
        dest.writeStringList(services)
        dest.writeStringList(cards)
        // Each list is written as a flag (0 for null, 1 for present), then its size, then its
        // elements, so dayOfWeeks [1, 3] becomes 1, 2, 1, 3, and an empty list becomes 1, 0 and is
        // read back as empty rather than null.
        if (dayOfWeeks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dayOfWeeks.size)
            dayOfWeeks.let { it.forEach { dest.writeInt(it) } }
        }

        if (timeRanges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timeRanges.size)
            // Each TimeRange writes its fields inline with no length marker, so TimeRange.CREATOR
            // must read exactly what TimeRange.writeToParcel writes, or every later field here
            // shifts.
            timeRanges.let { it.forEach { it.writeToParcel(dest, flags) } }
        }
        dest.writeString(email)
        dest.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<PromoExplorationRequest> {
        override fun createFromParcel(parcel: Parcel): PromoExplorationRequest {
            return PromoExplorationRequest(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null
                    else (0 until parcel.readInt()).mapTo(mutableListOf()) { parcel.readInt() },
                    if (parcel.readInt() == 0) null
                    else (0 until parcel.readInt()).mapTo(
                            mutableListOf()) { TimeRange.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PromoExplorationRequest?> = arrayOfNulls(size)
    }
}
