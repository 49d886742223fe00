/*
 * Carries a message and the id of a deleted favorite place across a Parcel, using hand-written
 * Parcelable code instead of @Parcelize.
 */
package com.belnolin.my.sdk.account.favorite_place.feature.result

import android.os.Parcel
import android.os.Parcelable

data class MACDeleteFavoritePlaceResult(
    val message: String,
    val deletedId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order must match the reads in createFromParcel: message first, then deletedId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(deletedId)
    }

    companion object CREATOR : Parcelable.Creator<MACDeleteFavoritePlaceResult> {
        override fun createFromParcel(parcel: Parcel): MACDeleteFavoritePlaceResult {
            return MACDeleteFavoritePlaceResult(
                message = parcel.readString()!!,
                deletedId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MACDeleteFavoritePlaceResult?> = arrayOfNulls(size)
    }
}
