/*
 * Holds an optional key and value string pair, both mutable and nullable, that can be serialized
 * with kotlinx.serialization or passed through a Parcel using CREATOR.
 */
package com.belnolin.my.sdk.foundation.domain.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MFDErrorData(var key: String? = null, var value: String? = null) : Parcelable {
    override fun describeContents() = 0

    /**
     * Key is written before value, and createFromParcel reads them back in that same order, so the
     * two sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<MFDErrorData> {
        override fun createFromParcel(parcel: Parcel) = MFDErrorData(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MFDErrorData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDErrorData> = Creator()
    }
}
