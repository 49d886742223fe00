/*
 * Wraps a single category string as a parameter that can be encoded by kotlinx serialization or
 * passed through an Android Parcel, where writeToParcel and CREATOR carry only that one string.
 */
package com.belnolin.my.sdk.foundation.feature.fleet.params

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GetCrossSellingFleetBannerParam(
    val category: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<GetCrossSellingFleetBannerParam> {
            override fun createFromParcel(parcel: Parcel): GetCrossSellingFleetBannerParam {
                // The !! throws a NullPointerException if the parcel yields null here, because
                // category cannot hold null.
                return GetCrossSellingFleetBannerParam(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GetCrossSellingFleetBannerParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
