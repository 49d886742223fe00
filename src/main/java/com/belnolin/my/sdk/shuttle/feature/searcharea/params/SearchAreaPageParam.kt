/*
 * Carries the options for opening the search-area page, both as a kotlinx serializable value with
 * snake_case keys and as a hand-written Parcelable. The Creator reads fields back in exactly the
 * order writeToParcel writes them.
 */
package com.belnolin.my.sdk.shuttle.feature.searcharea.params

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchAreaPageParam(
    @SerialName("travel_type")
    val travelType: MSTTravelType = MSTTravelType.DEPARTURE,
    @SerialName("is_departure_focused")
    val isDepartureFocused: Boolean,
    @SerialName("is_from_filter_edit")
    val isFromFilterEdit: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stores the enum by its name. createFromParcel maps it back with valueOf, which throws if
        // the string is null or matches no current constant.
        dest.writeString(travelType.name)
        // Booleans go in as 1 or 0, and reading treats any nonzero int as true.
        dest.writeInt(if (isDepartureFocused) 1 else 0)
        dest.writeInt(if (isFromFilterEdit) 1 else 0)
    }

    class Creator : Parcelable.Creator<SearchAreaPageParam> {
        override fun createFromParcel(parcel: Parcel): SearchAreaPageParam {
            return SearchAreaPageParam(
                travelType = MSTTravelType.valueOf(parcel.readString()!!),
                isDepartureFocused = parcel.readInt() != 0,
                isFromFilterEdit = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SearchAreaPageParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchAreaPageParam> = Creator()
    }
}
