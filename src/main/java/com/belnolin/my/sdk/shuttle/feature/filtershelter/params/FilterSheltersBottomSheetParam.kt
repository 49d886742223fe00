/*
 * Carries the chosen travel type and area type into a bottom sheet. kotlinx serialization writes
 * them under the keys travel_type and area_type, and Android parceling is written by hand. The
 * parcel stores each enum constant's name as a string, travel type first and then area type, and
 * CREATOR must read them back in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.filtershelter.params

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class FilterSheltersBottomSheetParam(
    @SerialName("travel_type")
    val travelType: MSTTravelType,
    @SerialName("area_type")
    val areaType: MSTAreaType,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Storing the name rather than the ordinal means reordering enum constants does not change
        // the result, but renaming a constant does.
        dest.writeString(travelType.name)
        dest.writeString(areaType.name)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<FilterSheltersBottomSheetParam> =
            object : Parcelable.Creator<FilterSheltersBottomSheetParam> {

                override fun createFromParcel(parcel: Parcel): FilterSheltersBottomSheetParam {
                    return FilterSheltersBottomSheetParam(
                        travelType = MSTTravelType.valueOf(parcel.readString()!!),
                        areaType = MSTAreaType.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<FilterSheltersBottomSheetParam?> =
                    arrayOfNulls(size)
            }

    }
}
