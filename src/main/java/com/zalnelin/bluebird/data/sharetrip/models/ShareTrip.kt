/*
 * A Gson model for the share-trip response holding only a url, made Parcelable by writing that one
 * string and reading it back in the same place.
 */
package com.zalnelin.bluebird.data.sharetrip.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareTrip(
    @SerializedName("url")
    val url: String
): Parcelable {
    /**
     * Reading a null here fails at once with a NullPointerException, because url is declared
     * non-null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Android finds this static CREATOR by name to rebuild ShareTrip objects and to allocate
         * typed arrays of them.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShareTrip> = object : Parcelable.Creator<ShareTrip> {
            override fun createFromParcel(source: Parcel): ShareTrip = ShareTrip(source)
            override fun newArray(size: Int): Array<ShareTrip?> = arrayOfNulls(size)
        }
    }
}
