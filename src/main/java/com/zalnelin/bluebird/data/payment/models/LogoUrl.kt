/*
 * Holds large, medium and small logo URLs from JSON and parcels them as three strings.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LogoUrl(
    @SerializedName("large") val large: String,
    @SerializedName("medium") val medium: String,
    @SerializedName("small") val small: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(large)
        dest.writeString(medium)
        dest.writeString(small)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogoUrl> = object : Parcelable.Creator<LogoUrl> {
            // Reads large, medium and small in the order writeToParcel writes them. Each !! throws
            // a NullPointerException if a null string comes back, because the properties are
            // non-null.
            override fun createFromParcel(source: Parcel): LogoUrl =
                LogoUrl(source.readString()!!, source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<LogoUrl?> = arrayOfNulls(size)
        }
    }
}
