/*
 * Bundles a place type, search keyword and coordinate for passing in a Parcel. The type travels as
 * its enum name and the coordinate as a nested Parcelable.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType

data class SearchSets(
        val type: MPLPlaceType,
        val keyword: String,
        val coordinate: MPLCoordinate
) : Parcelable {
        /**
         * Reads in write order. valueOf throws for an unknown type name, and the coordinate is
         * rebuilt with this class's class loader, with !! throwing if it comes back null.
         */
        constructor(source: Parcel) : this(
          MPLPlaceType.valueOf(source.readString()!!),
          source.readString()!!,
          source.readParcelable<MPLCoordinate>(SearchSets::class.java.classLoader)!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeString(keyword)
                dest.writeParcelable(coordinate,flags)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SearchSets> = object : Parcelable.Creator<SearchSets> {
                        override fun createFromParcel(source: Parcel): SearchSets = SearchSets(source)
                        override fun newArray(size: Int): Array<SearchSets?> = arrayOfNulls(size)
                }
        }
}
