/*
 * Holds one favorite address id with its position, under the JSON names favorite_address_id and
 * position. It also implements Android Parcelable by hand, writing the fields as a long and then
 * an int.
 */
package com.belnolin.my.sdk.account.favorite_place.data.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MACFavoritePlacePositionDto(
    @SerialName("favorite_address_id") val favoriteAddressId: Long,
    @SerialName("position") val position: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order (id, then position) must match the read order in createFromParcel, or the
     * fields come back swapped or corrupted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(favoriteAddressId)
        dest.writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MACFavoritePlacePositionDto> =
            object : Parcelable.Creator<MACFavoritePlacePositionDto> {
                // Reads the id and then the position, which is the order writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel): MACFavoritePlacePositionDto =
                    MACFavoritePlacePositionDto(
                        favoriteAddressId = parcel.readLong(),
                        position = parcel.readInt()
                    )

                override fun newArray(size: Int): Array<MACFavoritePlacePositionDto?> =
                    arrayOfNulls(size)
            }
    }
}
