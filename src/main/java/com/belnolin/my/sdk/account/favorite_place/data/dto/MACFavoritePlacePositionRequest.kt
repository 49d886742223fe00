/*
 * Wraps a list of id/position pairs under the JSON key favorite_address_position. Its parcel
 * layout is an element count followed by each element's own fields. createFromParcel reads the
 * count and then decodes that many elements, so both sides must stay in step.
 */
package com.belnolin.my.sdk.account.favorite_place.data.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MACFavoritePlacePositionRequest(
    @SerialName("favorite_address_position") val favoriteAddressPosition: List<MACFavoritePlacePositionDto>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many elements follow. Two elements are
        // written as 2, id1, pos1, id2, pos2, and an empty list writes only 0.
        dest.writeInt(favoriteAddressPosition.size)
        favoriteAddressPosition.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MACFavoritePlacePositionRequest> =
            object : Parcelable.Creator<MACFavoritePlacePositionRequest> {
                override fun createFromParcel(parcel: Parcel): MACFavoritePlacePositionRequest {
                    val count = parcel.readInt()
                    val list = ArrayList<MACFavoritePlacePositionDto>(count)
                    repeat(count) {
                        // Uses the element CREATOR so each element is read with the same
                        // long-then-int layout its writeToParcel produced.
                        list.add(MACFavoritePlacePositionDto.CREATOR.createFromParcel(parcel))
                    }
                    return MACFavoritePlacePositionRequest(favoriteAddressPosition = list)
                }

                override fun newArray(size: Int): Array<MACFavoritePlacePositionRequest?> =
                    arrayOfNulls(size)
            }
    }
}
