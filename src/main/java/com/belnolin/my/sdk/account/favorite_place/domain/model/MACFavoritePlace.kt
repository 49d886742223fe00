/*
 * Describes a saved favourite by id, tag, position, icon and MPLData place. It offers read
 * accessors and copy-based updates of the tag and the place, and it parcels itself field by field.
 * The parcel holds no field names, so writeToParcel and createFromParcel must keep the same order:
 * id, tag, position, icon, then the place.
 */
package com.belnolin.my.sdk.account.favorite_place.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import kotlinx.parcelize.parcelableCreator

public data class MACFavoritePlace(
    private val id: String,
    private val tag: String,
    private val position: Int,
    private val icon: String,
    private val place: MPLData
) : Parcelable  {
    public fun takeFavoriteId(): String = id
    public fun takeFavoriteName(): String = tag
    public fun takePosition(): Int = position
    public fun takePlace(): MPLData = place
    public fun takeIcon(): String = icon
    public fun withTag(tag: String): MACFavoritePlace = copy(tag = tag)
    public fun withPlace(place: MPLData): MACFavoritePlace = copy(place = place)
    public companion object CREATOR : Parcelable.Creator<MACFavoritePlace> {
        // If any of the three strings is read back as null, its !! throws, so none of them may be
        // written as null.
        override fun createFromParcel(parcel: Parcel): MACFavoritePlace = MACFavoritePlace(
            id = parcel.readString()!!,
            tag = parcel.readString()!!,
            position = parcel.readInt(),
            icon = parcel.readString()!!,
            place = parcelableCreator<MPLData>().createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<out MACFavoritePlace?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(tag)
        dest.writeInt(position)
        dest.writeString(icon)
        // The place is written inline with the caller's flags rather than as a nested Parcelable,
        // so reading it back needs the MPLData creator called directly, as createFromParcel does.
        place.writeToParcel(dest, flags)
    }
}
