/*
 * Wraps a hex colour string so it can be serialized with kotlinx and parcelled as just that one
 * string.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A colour as a hex string such as "#FFFFFF".
 */
@Serializable
data class MFDColorUI(val hex: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDColorUI> = object : Parcelable.Creator<MFDColorUI> {
            // Reads back the one string that writeToParcel wrote. A null string throws through the
            // !!.
            override fun createFromParcel(source: Parcel): MFDColorUI = MFDColorUI(source.readString()!!)

            override fun newArray(size: Int): Array<MFDColorUI?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hex)
    }
}
