package com.belnolin.my.sdk.place.autosnap.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import kotlinx.parcelize.parcelableCreator

/**
 * Data class representing a request for autosnap placement.
 *
 * This class holds the necessary information required to perform an autosnap
 * placement call, including the provider, current coordinates, and optional
 * trip information.
 *
 * @property provider The autosnap provider to use
 * @property type The type of place to snap
 * @property initialPlace The initial place selected before autosnap, if available
 * @property coordinate Geographic coordinates for the snap request
 * @property disabledAutoSnap Indicates if the auto snapping feature is disabled
 * @property tripId Optional trip ID associated with the request
 */
data class MPLAutoSnapRequest internal constructor(
    val provider: MPLAutoSnapProvider,
    val type: MPLPlaceType,
    val initialPlace: MPLData?,
    val coordinate: MPLCoordinate,
    val disabledAutoSnap: Boolean,
    val tripId: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly: provider, type, presence flag plus
     * initialPlace, coordinate, disabledAutoSnap, tripId.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Enums travel by name and are read with valueOf, so renaming a constant makes
        // unparcelling throw IllegalArgumentException.
        dest.writeString(provider.name)
        dest.writeString(type.name)
        val initialPlace = initialPlace
        if (initialPlace == null) {
            // A 0/1 marker precedes the optional place; the reader treats 0 as null and reads no
            // MPLData bytes.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            initialPlace.writeToParcel(dest, flags)
        }
        coordinate.writeToParcel(dest, flags)
        // The Boolean is written as an int; the reader maps any nonzero value to true.
        dest.writeInt(if (disabledAutoSnap) 1 else 0)
        // A null tripId is written and read back as null.
        dest.writeString(tripId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPLAutoSnapRequest> =
            object : Parcelable.Creator<MPLAutoSnapRequest> {
                override fun createFromParcel(parcel: Parcel): MPLAutoSnapRequest {
                    return MPLAutoSnapRequest(
                        provider = MPLAutoSnapProvider.valueOf(parcel.readString()!!),
                        type = MPLPlaceType.valueOf(parcel.readString()!!),
                        initialPlace = if (parcel.readInt() == 0) null else parcelableCreator<MPLData>().createFromParcel(parcel),
                        coordinate = MPLCoordinate.CREATOR.createFromParcel(parcel),
                        disabledAutoSnap = parcel.readInt() != 0,
                        tripId = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<MPLAutoSnapRequest?> = arrayOfNulls(size)
            }
    }
}
