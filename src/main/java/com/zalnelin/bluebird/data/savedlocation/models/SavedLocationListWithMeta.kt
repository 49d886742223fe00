/*
 * Pairs a meta flag with a list of saved locations from JSON, and parcels them by writing the
 * flag, the list size and then each SavedLocation inline. The reader restores them in the same
 * order, using the stored size to know how many records to rebuild.
 */
package com.zalnelin.bluebird.data.savedlocation.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class SavedLocationListWithMeta(
    @field:JsonKey("meta") val meta: Boolean,
    @field:JsonKey("data") val data: List<SavedLocation>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (meta) 1 else 0)
        // The list is written as its size followed by each element
        parcel.writeInt(data.size)
        for (location in data) {
            // Elements carry no presence flag or class name, because every entry is a
            // SavedLocation and is read back through its CREATOR.
            location.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedLocationListWithMeta> {
            override fun createFromParcel(parcel: Parcel): SavedLocationListWithMeta {
                val meta = parcel.readInt() != 0
                val size = parcel.readInt()
                // Presized with the stored count. An empty list writes size 0, and the loop then
                // adds nothing.
                val list = ArrayList<SavedLocation>(size)
                var i = 0
                while (i != size) {
                    list.add(SavedLocation.CREATOR.createFromParcel(parcel))
                    i++
                }
                return SavedLocationListWithMeta(meta, list)
            }

            override fun newArray(size: Int): Array<SavedLocationListWithMeta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
