/*
 * Pairs a feature name with an on/off flag and writes both into a Parcel, which createFromParcel
 * reads back in the same order.
 */
package com.belnolin.my.sdk.ride.order.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class EnableFeatureData(
    val feature: String,
    val enabled: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feature)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EnableFeatureData> {
        override fun createFromParcel(parcel: Parcel): EnableFeatureData {
            return EnableFeatureData(
                feature = parcel.readString()!!,
                enabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EnableFeatureData?> {
            return arrayOfNulls(size)
        }
    }
}
