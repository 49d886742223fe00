/*
 * Holds one error text in two language slots, keyed en and id in JSON. It travels through a Parcel
 * as two strings, written and read in the same order.
 */
package com.zalnelin.bluebird.utils.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocalizedMessageResponse(
        @SerializedName("en")
        val en: String,
        @SerializedName("id")
        val id: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.en)
        dest.writeString(this.id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizedMessageResponse> = object : Parcelable.Creator<LocalizedMessageResponse> {
            // The non-null assertions throw if either string read back is null. The Parcel must
            // therefore hold the two strings written by writeToParcel at this position.
            override fun createFromParcel(source: Parcel): LocalizedMessageResponse = LocalizedMessageResponse(
                    source.readString()!!,
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<LocalizedMessageResponse?> = arrayOfNulls(size)
        }
    }
}
