/*
 * Holds the inputs the search-location page is opened with and parcels them, storing the place
 * type by enum name and the nullable selected place behind a presence marker.
 */
package com.belnolin.my.sdk.rent.search_location.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest

data class MRTSearchLocationPageRequest(
    val placeType: MPLPlaceType,
    val selectedLocation: MRTPlace? = null,
    val deviceCoordinate: MRTCoordinate,
    val isOptional: Boolean = false,
) : MRTPageRequest, Parcelable {
    /**
     * Yields the selected place's name, or an empty string when any step of the chain produces
     * null.
     */
    fun takePlaceName(): String = selectedLocation?.data?.takeName() ?: ""

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Stored by name, so valueOf on read throws IllegalArgumentException if the constant no
        // longer exists.
        dest.writeString(placeType.name)
        // A 0 or 1 marker tells the reader whether a place follows: for a null place only 0 is
        // written, and reading 0 yields null without consuming anything more.
        if (selectedLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedLocation.writeToParcel(dest, flags)
        }
        // Written after the optional place, so its bytes start right after the marker or the place
        // payload.
        deviceCoordinate.writeToParcel(dest, flags)
        dest.writeInt(if (isOptional) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTSearchLocationPageRequest> {
        override fun createFromParcel(parcel: Parcel) =
            MRTSearchLocationPageRequest(
                placeType = MPLPlaceType.valueOf(parcel.readString()!!),
                selectedLocation =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        MRTPlace.CREATOR.createFromParcel(
                            parcel,
                        )
                    },
                deviceCoordinate = MRTCoordinate.CREATOR.createFromParcel(parcel),
                isOptional = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<MRTSearchLocationPageRequest?> = arrayOfNulls(size)
    }
}
