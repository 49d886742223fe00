/*
 * Describes what the place picker page is opened with: the kind of place to pick, an optional
 * preselected place and the device's coordinate. It is parceled as the enum constant's name, then
 * a presence flag with the place when one is set, then the coordinate. The creator reads those
 * three parts in the same order.
 */
package com.belnolin.my.sdk.rent.place_picker.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest

data class MRTPlacePickerPageRequest(
    val placeType: MPLPlaceType,
    val selectedLocation: MRTPlace? = null,
    val deviceCoordinate: MRTCoordinate
) : MRTPageRequest {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name rather than the ordinal survives reordering of the constants. On read,
        // valueOf throws IllegalArgumentException for a name that MPLPlaceType does not define.
        dest.writeString(placeType.name)
        if (selectedLocation != null) {
            dest.writeInt(1)
            selectedLocation.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        deviceCoordinate.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTPlacePickerPageRequest> {
        override fun createFromParcel(parcel: Parcel): MRTPlacePickerPageRequest {
            return MRTPlacePickerPageRequest(
                MPLPlaceType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else MRTPlace.CREATOR.createFromParcel(parcel),
                MRTCoordinate.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MRTPlacePickerPageRequest?> {
            return arrayOfNulls(size)
        }
    }
}
