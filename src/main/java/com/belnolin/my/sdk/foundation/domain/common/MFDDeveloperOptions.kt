/*
 * Carries one debug flag, defaulting to false, that can be serialized with kotlinx.serialization
 * or sent through an Android Parcel using the CREATOR field.
 */
package com.belnolin.my.sdk.foundation.domain.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MFDDeveloperOptions(val debuggable: Boolean = false) : Parcelable {
    override fun describeContents() = 0

    /**
     * The flag is stored as a single int, 1 for true and 0 for false; createFromParcel treats any
     * nonzero value as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeInt(if (debuggable) 1 else 0)

    class Creator : Parcelable.Creator<MFDDeveloperOptions> {
        override fun createFromParcel(parcel: Parcel): MFDDeveloperOptions =
            MFDDeveloperOptions(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<MFDDeveloperOptions?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDDeveloperOptions> = Creator()
    }
}
