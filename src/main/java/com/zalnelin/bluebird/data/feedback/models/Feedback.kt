/*
 * Holds two optional ItemsFeedback groups, which Gson fills from the JSON keys perfect and
 * imperfect, and lets the pair pass through an Android Parcel. The constructor that takes a Parcel
 * must read the fields in exactly the order that writeToParcel writes them.
 */
package com.zalnelin.bluebird.data.feedback.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Feedback(
        @SerializedName("perfect") val perfect: ItemsFeedback?,
        @SerializedName("imperfect") val imperfect: ItemsFeedback?
) : Parcelable {
    /**
     * Each group starts with an int flag. A 0 means null and nothing follows; any other value
     * means an ItemsFeedback body follows.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ItemsFeedback.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ItemsFeedback.CREATOR.createFromParcel(parcel)
    )

    /**
     * The perfect group is written before the imperfect one to match the read order above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (perfect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            perfect.writeToParcel(parcel, flags)
        }

        if (imperfect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imperfect.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Feedback> {
        override fun createFromParcel(parcel: Parcel): Feedback {
            return Feedback(parcel)
        }

        override fun newArray(size: Int): Array<Feedback?> {
            return arrayOfNulls(size)
        }
    }
}
