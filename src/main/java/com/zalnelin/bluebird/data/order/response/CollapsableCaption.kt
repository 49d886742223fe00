/*
 * Holds the expand and collapse caption strings from a JSON response and makes them parcelable.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CollapsableCaption(

        @field:SerializedName("expand")
        val expand: String? = null,

        @field:SerializedName("collapse")
        val collapse: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollapsableCaption> {
            override fun createFromParcel(parcel: Parcel): CollapsableCaption = CollapsableCaption(parcel)

            override fun newArray(size: Int): Array<CollapsableCaption?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null itself, so no presence flag is needed, but the constructor must
     * read the strings in this order, expand first.
     */
    override fun writeToParcel(writeTo: Parcel, flags: Int) = writeTo.run {
        writeString(expand)
        writeString(collapse)
    }

    private constructor(parcel: Parcel): this(
            parcel.readString(),
            parcel.readString()
    )
}
