/*
 * Holds a key and name pair that kotlinx.serialization can encode and Android can pass in a Parcel
 * as two strings.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterShelter(
    val key: String,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The key is written first and then the name, and createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<MSTFilterShelter> {
        /**
         * The !! throws a NullPointerException if either string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): MSTFilterShelter {
            return MSTFilterShelter(
                key = parcel.readString()!!,
                name = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MSTFilterShelter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTFilterShelter> = Creator()
    }
}
