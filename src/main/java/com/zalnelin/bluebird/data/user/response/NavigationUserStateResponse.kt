/*
 * Carries a navigation key and its visited flag, parsed from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes the key and then the nullable flag, and
 * CREATOR reads them back in the same order, so both sides must change together.
 */
package com.zalnelin.bluebird.data.user.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class NavigationUserStateResponse(
    @SerializedName("key")
    val key: String?,
    @SerializedName("visited")
    val isVisited: Boolean?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // Presence flag followed by the boolean value as an int
        if (isVisited == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isVisited) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationUserStateResponse> = object :
            Parcelable.Creator<NavigationUserStateResponse> {
            override fun createFromParcel(source: Parcel): NavigationUserStateResponse {
                // Reads the presence int first and reads a second int only when the first is
                // nonzero. So null comes back as null, and true, written as 1 then 1, comes back
                // as true.
                return NavigationUserStateResponse(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<NavigationUserStateResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
