/*
 * Holds three nullable strings read from JSON by their car_type, message and name keys, and is
 * made Parcelable by hand.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BlacklistedCarType(@SerializedName("car_type")
                              val carType: String?,
                              @SerializedName("message")
                              val message: String?,
                              @SerializedName("name")
                              val name: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes carType, message and name in that order, and createFromParcel reads them back in the
     * same order, so any change must be made on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.carType)
        dest.writeString(this.message)
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlacklistedCarType> = object : Parcelable.Creator<BlacklistedCarType> {
            // Nulls survive the round trip because writeString and readString both accept null and
            // every property is nullable.
            override fun createFromParcel(source: Parcel): BlacklistedCarType =
                BlacklistedCarType(source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<BlacklistedCarType?> = arrayOfNulls(size)
        }
    }
}
