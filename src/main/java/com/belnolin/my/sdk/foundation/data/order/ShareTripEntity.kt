/*
 * Holds a shareable trip URL that works with both kotlinx serialization and Android Parcels, and
 * its Parcel form is written and read by hand as a single string.
 */
package com.belnolin.my.sdk.foundation.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ShareTripEntity(
    val url: String,
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareTripEntity> {
            override fun createFromParcel(parcel: Parcel): ShareTripEntity {
                // This reads back the one string that writeToParcel wrote. Because url is
                // non-null, the non-null assertion holds for parcels this class wrote.
                return ShareTripEntity(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ShareTripEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
