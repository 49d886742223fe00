/*
 * Pairs a SavedLocationMeta with a list of SavedLocation under the JSON keys "meta" and "data" and
 * flattens both into one Parcel. The meta goes first, then the list count, then each location
 * written by its own writeToParcel, and the private constructor reads them back in that same
 * order.
 */
package com.zalnelin.bluebird.data.savedlocation.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zalnelin.bluebird.data.savedlocation.models.SavedLocation
import com.zalnelin.bluebird.data.savedlocation.models.SavedLocationMeta

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class SavedLocationResponse (
    @field:b_2("meta")
    var meta : SavedLocationMeta,
    @field:b_2("data")
    var data : List<SavedLocation>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SavedLocationResponse> {
        override fun createFromParcel(parcel: Parcel): SavedLocationResponse {
            return SavedLocationResponse(parcel)
        }

        override fun newArray(size: Int): Array<SavedLocationResponse?> {
            return arrayOfNulls(size)
        }
    }

    // The list is stored as its size followed by each item, without per-item null markers.
    private constructor(parcel: Parcel) : this(
        SavedLocationMeta.createFromParcel(parcel) ,
        List(parcel.readInt()) { SavedLocation.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        // An empty list writes only a zero count, which List(0) in the constructor turns back into
        // an empty list.
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
    }
}
