/*
 * Describes one feedback category, with an active flag, an icon URL, a name and an optional
 * numeric id. Gson fills it from JSON, and it can pass through a Parcel. Reading and writing use
 * the same field order: the flag, the two strings, then the id.
 */
package com.zalnelin.bluebird.data.feedback.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeedbackCategories(
        @SerializedName("active") private val active: Boolean,
        @SerializedName("icon_url") val iconUrl: String?,
        @SerializedName("category_name") val categoryName: String?,
        @SerializedName("id") val id: Int?
) : Parcelable {
    /**
     * The Boolean travels as an int, 1 for true and 0 for false, and any nonzero value reads back
     * as true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(iconUrl)
        parcel.writeString(categoryName)
        // A null id is written as a single 0. Otherwise 1 is written and then the value, so id 7
        // becomes the ints 1, 7.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackCategories> {
        override fun createFromParcel(parcel: Parcel): FeedbackCategories {
            return FeedbackCategories(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackCategories?> {
            return arrayOfNulls(size)
        }
    }
}
