/*
 * Carries a search keyword used to filter shelters. kotlinx serialization handles it, and Android
 * parceling is written by hand as a single string.
 */
package com.belnolin.my.sdk.shuttle.feature.filtershelter.params

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public data class SearchFilterSheltersParam(
    val keyword: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The keyword property is a non-null String, so every parcel written here holds a real
        // string.
        dest.writeString(keyword)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<SearchFilterSheltersParam> =
            object : Parcelable.Creator<SearchFilterSheltersParam> {

                override fun createFromParcel(parcel: Parcel): SearchFilterSheltersParam {
                    // The !! holds for parcels written by writeToParcel. A parcel that holds null
                    // at this position throws a NullPointerException instead.
                    return SearchFilterSheltersParam(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SearchFilterSheltersParam?> =
                    arrayOfNulls(size)
            }

    }
}
