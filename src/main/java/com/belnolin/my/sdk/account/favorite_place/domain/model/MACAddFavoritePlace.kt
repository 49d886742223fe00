/*
 * Holds the tag and the MPLData place of a favourite that is being added. The with methods return
 * modified copies instead of changing the object. It parcels itself as the tag string followed by
 * the place's own parcel data, and CREATOR reads the two parts back in that order.
 */
package com.belnolin.my.sdk.account.favorite_place.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import kotlinx.parcelize.parcelableCreator

public data class MACAddFavoritePlace(
    private val tag: String,
    private val place: MPLData
): Parcelable {
    public fun takeFavoriteName(): String = tag
    public fun takePlace(): MPLData = place
    public fun withTag(tag: String): MACAddFavoritePlace = copy(tag = tag)
    public fun withPlace(place: MPLData): MACAddFavoritePlace = copy(place = place)
    /**
     * If the place already has a favorite, only that favorite's driver notes are replaced.
     * Otherwise a new MPLFavorite is built from an empty first argument and the notes, and it is
     * attached to the place.
     */
    public fun withDriverNotes(driverNotes: String): MACAddFavoritePlace = copy(
        place = place.takeFavorite()?.let { favorite ->
            place.withFavorite(favorite.withDriverNotes(driverNotes))
        } ?: place.withFavorite(MPLFavorite("", driverNotes))
    )
    public companion object CREATOR : Parcelable.Creator<MACAddFavoritePlace> {
        // Reads the tag before the place, matching writeToParcel. A null tag in the parcel makes
        // the !! throw.
        override fun createFromParcel(parcel: Parcel): MACAddFavoritePlace = MACAddFavoritePlace(
            tag = parcel.readString()!!,
            place = parcelableCreator<MPLData>().createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<out MACAddFavoritePlace?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        place.writeToParcel(dest, flags)
    }
}
