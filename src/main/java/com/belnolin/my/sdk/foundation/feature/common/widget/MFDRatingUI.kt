/*
 * Carries one integer rating that is serializable with kotlinx.serialization and parcelable on
 * Android, where writeToParcel writes the value as one int and CREATOR reads it back.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MFDRatingUI(
    val value: Int,
) : MFDViewUI() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDRatingUI> = object : Parcelable.Creator<MFDRatingUI> {
            override fun createFromParcel(
                    parcel: Parcel
            ): MFDRatingUI {
                // Reads the single int written by writeToParcel; the two must stay in the same
                // order and count.
                return MFDRatingUI(
                    parcel.readInt()
                ) }

            override fun newArray(size: Int): Array<MFDRatingUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }
}
