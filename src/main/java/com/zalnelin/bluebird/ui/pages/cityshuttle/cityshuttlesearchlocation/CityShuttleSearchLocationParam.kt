/*
 * Carries a SearchAreaPageParam to the search location screen, together with an in-memory result
 * callback. Only searchAreaPageParam goes through the parcel, so an instance rebuilt by CREATOR
 * gets the default no-op onResult.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.searcharea.params.SearchAreaPageParam

data class CityShuttleSearchLocationParam(
    val searchAreaPageParam: SearchAreaPageParam
) : Parcelable {

    // Not written to the parcel and not part of equality.
    var onResult: () -> Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(searchAreaPageParam, flags)
    }

    companion object CREATOR : Parcelable.Creator<CityShuttleSearchLocationParam> {
        override fun createFromParcel(parcel: Parcel): CityShuttleSearchLocationParam {
            // The non-null assertion throws if the parcel held a null param.
            return CityShuttleSearchLocationParam(
                parcel.readParcelable<SearchAreaPageParam>(CityShuttleSearchLocationParam::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CityShuttleSearchLocationParam?> {
            return arrayOfNulls(size)
        }
    }

}
