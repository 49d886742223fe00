/*
 * Holds one preview image as a thumbnail string and an image string, mapped from JSON by Gson,
 * plus a mutable selection flag. It moves through a Parcel as two strings followed by an int flag.
 */
package com.zalnelin.bluebird.domain.shuttle

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShuttlePreviewImageUrl(
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("isSelected")
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads the two strings and then the flag, in writeToParcel's order; a null string in the
     * parcel throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
        parcel.writeString(image)
        // Stored as 1 or 0, and read back as true for any non-zero value.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShuttlePreviewImageUrl> {
        override fun createFromParcel(parcel: Parcel): ShuttlePreviewImageUrl {
            return ShuttlePreviewImageUrl(parcel)
        }

        override fun newArray(size: Int): Array<ShuttlePreviewImageUrl?> {
            return arrayOfNulls(size)
        }
    }
}
