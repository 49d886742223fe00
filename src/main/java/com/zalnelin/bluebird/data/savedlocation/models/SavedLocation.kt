/*
 * Holds one saved location as parsed from JSON via Gson field names, and flattens it into an
 * Android Parcel and back. Only latitude and longitude are non-null, and every other field may be
 * null. writeToParcel and CREATOR.createFromParcel walk the fields in the same constructor order,
 * so adding, removing or reordering a field must change both sides together, or later reads shift
 * onto the wrong values.
 */
package com.zalnelin.bluebird.data.savedlocation.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zalnelin.bluebird.data.location.models.Landmark
import com.zalnelin.bluebird.data.location.models.SubPlaces

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class SavedLocation(
    @field:JsonKey("bookmark") val isBookmark: Boolean?,
    @field:JsonKey("created_at") val createdAt: Long?,
    @field:JsonKey("display_address") val displayAddress: String?,
    @field:JsonKey("icon") val icon: String?,
    @field:JsonKey("id") val id: String?,
    @field:JsonKey("latitude") val latitude: Double,
    @field:JsonKey("longitude") val longitude: Double,
    @field:JsonKey("name") val name: String?,
    @field:JsonKey("note_to_driver") val noteToDriver: String?,
    @field:JsonKey("position") val position: Int?,
    @field:JsonKey("tag") val tag: String?,
    @field:JsonKey("updated_at") val updateAt: Long?,
    @field:JsonKey("subplaces") val subPlaces: SubPlaces?,
    @field:JsonKey("landmark") val landmark: Landmark?,
    @field:JsonKey("color") val color: String?,
    @field:JsonKey("place_id") val placeId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is written as a presence flag followed by the value
        if (isBookmark == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int 1 or 0 after its presence flag, and on read any
            // nonzero int becomes true.
            parcel.writeInt(if (isBookmark) 1 else 0)
        }
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(displayAddress)
        parcel.writeString(icon)
        parcel.writeString(id)
        // Coordinates are non-null doubles, written with no presence flag.
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(name)
        parcel.writeString(noteToDriver)
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        // tag sits between position and updateAt here and in the reader, so moving it in one place
        // only would misalign every field after it.
        parcel.writeString(tag)
        if (updateAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updateAt)
        }
        if (subPlaces == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested objects write their own fields inline rather than through
            // writeParcelable, so reading must call their CREATORs directly, right after the flag.
            subPlaces.writeToParcel(parcel, flags)
        }
        if (landmark == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            landmark.writeToParcel(parcel, flags)
        }
        parcel.writeString(color)
        parcel.writeString(placeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedLocation> {
            override fun createFromParcel(parcel: Parcel): SavedLocation {
                // Arguments are read in constructor order, matching the write sequence. For
                // example, a null createdAt reads flag 0 and skips readLong, leaving the next read
                // on displayAddress.
                return SavedLocation(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else SubPlaces.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) Landmark.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SavedLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
