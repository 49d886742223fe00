/*
 * Holds a favorite-location response decoded by kotlinx.serialization from the JSON keys "meta"
 * and "data", and implements Parcelable by hand so it can travel in Android parcels. Each nullable
 * value is written as a 0/1 presence int followed by its content only when present. Each Creator
 * reads the same values back in exactly the order its writeToParcel wrote them, so any change on
 * one side must be mirrored on the other.
 */
package com.belnolin.my.sdk.account.favorite_place.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.account.favorite_place.data.dto.MACFavoriteLocationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
data class MACFavoriteLocationResponseDto(
    @SerialName("meta") val meta: MPLFavoriteLocationMetaDataDto? = null,
    @SerialName("data") val data: List<MACFavoriteLocationDto?>? = null
) : Parcelable {
    @Serializable
    data class MPLFavoriteLocationMetaDataDto(
        @SerialName("is_full") val isFull: Boolean? = null
    ) : Parcelable {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null isFull writes a single 0, true writes 1 then 1, and false writes 1 then 0.
            if (this.isFull == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isFull) 1 else 0)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MPLFavoriteLocationMetaDataDto> = Creator()
        }

        class Creator : Parcelable.Creator<MPLFavoriteLocationMetaDataDto> {
            override fun createFromParcel(parcel: Parcel): MPLFavoriteLocationMetaDataDto {
                // Reads the presence flag first and reads the value int only when the flag is
                // non-zero.
                val isFull = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0

                }
                return MPLFavoriteLocationMetaDataDto(isFull = isFull)
            }

            override fun newArray(size: Int): Array<MPLFavoriteLocationMetaDataDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The meta body is written inline with no class name in front of it, so the reader calls
        // the nested CREATOR directly.
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the items; a list [x, null] writes 1, 2, 1, the fields of x,
            // then 0.
            dest.writeInt(data.count())
            data.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MACFavoriteLocationResponseDto> = Creator()
    }

    class Creator : Parcelable.Creator<MACFavoriteLocationResponseDto> {
        override fun createFromParcel(parcel: Parcel): MACFavoriteLocationResponseDto {
            val metaData = if (parcel.readInt() == 0) {
                null
            } else {
                MPLFavoriteLocationMetaDataDto.CREATOR.createFromParcel(parcel)
            }
            var data: ArrayList<MACFavoriteLocationDto?>? = null
            if (parcel.readInt() != 0) {
                val itemCount = parcel.readInt()
                // itemCount only preallocates capacity, and the loop still fills the list with
                // add.
                data = ArrayList(itemCount)
                for (i in 0 until itemCount) {
                    // A null entry comes back as null in the same position, so the list keeps its
                    // length and order.
                    val item = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<MACFavoriteLocationDto>().createFromParcel(parcel)
                    }
                    data.add(item)
                }
            }

            return MACFavoriteLocationResponseDto(meta = metaData, data = data)
        }

        override fun newArray(size: Int): Array<MACFavoriteLocationResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
