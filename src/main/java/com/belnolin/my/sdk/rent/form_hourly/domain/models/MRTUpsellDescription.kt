/*
 * Holds one line of upsell text with a strikethrough flag and serializes it to a Parcel as a
 * string followed by an int.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTUpsellDescription(
    val text: String = "", val isStrikethrough: Boolean = false
) : Parcelable {
    /**
     * The boolean travels as 1 or 0, and on read any nonzero value counts as true. A null string
     * in the parcel throws through !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            writeInt(if (isStrikethrough) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTUpsellDescription> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellDescription {
            return MRTUpsellDescription(parcel)
        }

        override fun newArray(size: Int): Array<MRTUpsellDescription?> {
            return arrayOfNulls(size)
        }
    }
}
