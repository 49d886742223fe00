/*
 * Wraps a list of MACFavoritePlace items with an isFull flag. withUpdatedItems returns a copy
 * whose list is whatever the given function returns for the current list. Parcelling writes the
 * item count, then each item inline, then the flag as an int.
 */
package com.belnolin.my.sdk.account.favorite_place.domain.model

import android.os.Parcel
import android.os.Parcelable

public data class MACFavoritePlaceWrapper(
    public val items: List<MACFavoritePlace>,
    public val isFull: Boolean
): Parcelable {
    public fun withUpdatedItems(
        updater: (list: List<MACFavoritePlace>) -> List<MACFavoritePlace>
    ): MACFavoritePlaceWrapper = copy(items = updater.invoke(items))
    public companion object CREATOR : Parcelable.Creator<MACFavoritePlaceWrapper> {
        override fun createFromParcel(parcel: Parcel): MACFavoritePlaceWrapper = MACFavoritePlaceWrapper(
            items = List(parcel.readInt()) {
                MACFavoritePlace.CREATOR.createFromParcel(parcel)
            },
            isFull = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<out MACFavoritePlaceWrapper?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeInt(items.size)
        items.forEach { place -> place.writeToParcel(this, flags) }
        // The flag is written as 1 or 0 and read back as true for any nonzero value.
        writeInt(if (isFull) 1 else 0)
        Unit
    }
}
