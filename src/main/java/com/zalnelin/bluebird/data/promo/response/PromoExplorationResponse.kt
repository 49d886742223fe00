/*
 * Carries one promo summary parsed by Gson from JSON, including the minimum transaction as text,
 * an optional direct page and optional service lists. It implements Parcelable by hand.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two must change together.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoExplorationResponse(@field:SerializedName("id") val id: String,
                                    @field:SerializedName("thumbnail") val thumbnail: String,
                                    @field:SerializedName("thumbnail_rect") val thumbnailRect: String,
                                    @field:SerializedName("title") val title: String,
                                    @field:SerializedName("promo_code") val code: String,
                                    @field:SerializedName("minimum_trx") val minimumTrx: String = "",
                                    @field:SerializedName("end_date") val endDate: String = "",
                                    @field:SerializedName("direct_page") val directPage: String? = null,
                                    @field:SerializedName("services") val services: List<String>? = null,
                                    @field:SerializedName("service_type_ids") val serviceTypeIds: List<Int>? = null): Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for a Parcelable factory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromoExplorationResponse> = object : Parcelable.Creator<PromoExplorationResponse> {
            override fun createFromParcel(parcel: Parcel): PromoExplorationResponse {
                return PromoExplorationResponse(parcel)
            }

            override fun newArray(size: Int): Array<PromoExplorationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The strings are read with a non-null assertion, so a null in one of those slots throws.
     * directPage is read without the assertion because it may be null.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            thumbnail = parcel.readString()!!,
            thumbnailRect = parcel.readString()!!,
            title = parcel.readString()!!,
            code = parcel.readString()!!,
            minimumTrx = parcel.readString()!!,
            endDate = parcel.readString()!!,
            directPage = parcel.readString(),
            services = parcel.createStringArrayList(),
            // a leading 0 marks a null list, otherwise the size and the items follow
            serviceTypeIds = if (parcel.readInt() != 0) {
                // For [3, 7] the writer emits 1, 2, 3, 7, and this reads the size 2 and then both
                // ids. An empty list emits 1, 0 and comes back empty rather than null.
                val size = parcel.readInt()
                val temp = arrayListOf<Int>()
                for (i in 0 until size) {
                    temp.add(parcel.readInt())
                }
                temp
            } else {
                null
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(thumbnail)
        parcel.writeString(thumbnailRect)
        parcel.writeString(title)
        parcel.writeString(code)
        parcel.writeString(minimumTrx)
        parcel.writeString(endDate)
        parcel.writeString(directPage)
        // writeStringList accepts null and createStringArrayList turns it back into null, so
        // services needs no marker of its own.
        parcel.writeStringList(services)
        if (serviceTypeIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceTypeIds.size)
            serviceTypeIds.forEach {
                parcel.writeInt(it)
            }
        }
    }
}
