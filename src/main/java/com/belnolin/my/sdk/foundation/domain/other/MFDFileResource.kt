/*
 * Wraps a single URL so it can be decoded by kotlinx.serialization and passed through an Android
 * Parcel, writing and reading that one string.
 */
package com.belnolin.my.sdk.foundation.domain.other

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MFDFileResource(
    val url: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MFDFileResource> {
                override fun createFromParcel(parcel: Parcel): MFDFileResource {
                    return MFDFileResource(
                        url = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<MFDFileResource?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // This is the only value written, so createFromParcel reads exactly one string back.
        parcel.writeString(url)
    }
}
