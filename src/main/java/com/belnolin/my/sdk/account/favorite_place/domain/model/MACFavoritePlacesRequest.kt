/*
 * Carries the page number and page size of a favourite-places request. It is marked for kotlinx
 * serialization and also parcels itself as two ints, page first.
 */
package com.belnolin.my.sdk.account.favorite_place.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
public data class MACFavoritePlacesRequest(
    val page: Int,
    val perPage: Int
): Parcelable {
    public companion object CREATOR : Parcelable.Creator<MACFavoritePlacesRequest> {
        /**
         * Reads page before perPage, matching writeToParcel; if either order changed, the two
         * values would be swapped.
         */
        override fun createFromParcel(parcel: Parcel): MACFavoritePlacesRequest = MACFavoritePlacesRequest(
            page = parcel.readInt(),
            perPage = parcel.readInt()
        )
        override fun newArray(size: Int): Array<out MACFavoritePlacesRequest?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(page)
        dest.writeInt(perPage)
    }
}
