/*
 * Pairs a description text with a strikethrough flag and parcels both by hand. The text is written
 * first and the flag second, as an int, which is the order createFromParcel reads them.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTUpsellFormDescription(
    val text: String,
    val isStrikethrough: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormDescription> = Creator()
    }

    class Creator : Parcelable.Creator<MRTUpsellFormDescription> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellFormDescription =
            MRTUpsellFormDescription(
                text = parcel.readString()!!,
                isStrikethrough = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<MRTUpsellFormDescription?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(text)
        // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isStrikethrough) 1 else 0)
    }
}
