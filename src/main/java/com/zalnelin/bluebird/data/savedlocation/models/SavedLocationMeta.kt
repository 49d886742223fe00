/*
 * Holds one boolean flag read from the JSON key "is_full" through Gson and passes it between
 * Android components as a Parcelable, storing the flag in the parcel as the int 1 or 0.
 */
package com.zalnelin.bluebird.data.savedlocation.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class SavedLocationMeta (
    @field:b_2("is_full")
    val isFull : Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SavedLocationMeta> {
        override fun createFromParcel(parcel: Parcel): SavedLocationMeta {
            return SavedLocationMeta(parcel)
        }

        override fun newArray(size: Int): Array<SavedLocationMeta?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any nonzero int reads back as true, which matches the 1 that writeToParcel writes for true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isFull) 1 else 0)
    }
}
