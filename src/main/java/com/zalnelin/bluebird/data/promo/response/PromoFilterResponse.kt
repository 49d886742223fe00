/*
 * Carries one promo filter entry (id, sort key, name and thumbnail) parsed by Gson and passed
 * between Android components as a Parcelable. The CREATOR companion rebuilds it through the
 * private Parcel constructor, which must read the four strings in the same order that
 * writeToParcel writes them.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoFilterResponse(
        @SerializedName("id") val id: String,
        @SerializedName("sort") val sort: String,
        @SerializedName("name") val name: String,
        @SerializedName("thumbnail") val thumbnail: String
): Parcelable {

    companion object CREATOR : Parcelable.Creator<PromoFilterResponse> {
        override fun createFromParcel(parcel: Parcel): PromoFilterResponse {
            return PromoFilterResponse(parcel)
        }

        override fun newArray(size: Int): Array<PromoFilterResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each readString() result is forced non-null, so a parcel whose string slot holds null throws
     * here instead of producing an object.
     */
    private constructor(parcel: Parcel): this(
            id = parcel.readString()!!,
            sort = parcel.readString()!!,
            name = parcel.readString()!!,
            thumbnail = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            it.writeString(id)
            it.writeString(sort)
            it.writeString(name)
            it.writeString(thumbnail)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
