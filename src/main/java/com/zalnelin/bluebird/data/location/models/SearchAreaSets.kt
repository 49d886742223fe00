/*
 * Bundles an area search type, keyword and travel type into a Parcelable, storing both enums by
 * constant name.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchAreaType
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType

data class SearchAreaSets(
    val type: MSTSearchAreaType,
    val keyword: String,
    val travelType: MSTTravelType
) : Parcelable {
    /**
     * valueOf throws IllegalArgumentException if a stored name matches no constant, and !! throws
     * on a null string.
     */
    constructor(parcel: Parcel) : this(
        MSTSearchAreaType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        MSTTravelType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(keyword)
        parcel.writeString(travelType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchAreaSets> {

        override fun createFromParcel(parcel: Parcel): SearchAreaSets {
            return SearchAreaSets(parcel)
        }

        override fun newArray(size: Int): Array<SearchAreaSets?> {
            return arrayOfNulls(size)
        }
    }
}
