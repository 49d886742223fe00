/*
 * Carries the category and opinion text of a feedback submission, which Gson serializes under
 * those key names, and can pass through a Parcel. Both fields default to null, so either one may
 * be left out.
 */
package com.zalnelin.bluebird.data.feedback.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeedbacksSubmitRequest(
        @SerializedName("category") val category: String? = null,
        @SerializedName("opinion") val opinion: String? = null
) : Parcelable {
    /**
     * Strings are read in the order they are written below, category first, and a null string
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(opinion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbacksSubmitRequest> {
        override fun createFromParcel(parcel: Parcel): FeedbacksSubmitRequest {
            return FeedbacksSubmitRequest(parcel)
        }

        override fun newArray(size: Int): Array<FeedbacksSubmitRequest?> {
            return arrayOfNulls(size)
        }
    }
}
