/*
 * Holds the one url field that Gson fills from JSON, and makes it Parcelable so it can be passed
 * between Android components; the parcel holds just that string, written and read in the same
 * position.
 */
package com.zalnelin.bluebird.data.sharereceipt.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareReceipt(
    @SerializedName("url")
    val url: String
) :Parcelable {
    /**
     * Reads back the string written by writeToParcel; the !! throws a NullPointerException if a
     * null was stored there.
     */
    constructor(source: Parcel) : this(
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareReceipt> = object : Parcelable.Creator<ShareReceipt> {
            override fun createFromParcel(source: Parcel): ShareReceipt = ShareReceipt(source)
            override fun newArray(size: Int): Array<ShareReceipt?> = arrayOfNulls(size)
        }
    }
}
