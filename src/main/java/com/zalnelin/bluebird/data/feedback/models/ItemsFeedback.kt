/*
 * Holds two lists of strings, keyed en and id in JSON, and writes them into a Parcel one after the
 * other.
 */
package com.zalnelin.bluebird.data.feedback.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemsFeedback(
        @SerializedName("en") val en: List<String>,
        @SerializedName("id") val id: List<String>
) : Parcelable {
    /**
     * The lists are read back in the order writeToParcel writes them. The non-null assertion
     * throws if the Parcel holds a null list where a list is expected.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(en)
        parcel.writeStringList(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemsFeedback> {
        override fun createFromParcel(parcel: Parcel): ItemsFeedback {
            return ItemsFeedback(parcel)
        }

        override fun newArray(size: Int): Array<ItemsFeedback?> {
            return arrayOfNulls(size)
        }
    }
}
