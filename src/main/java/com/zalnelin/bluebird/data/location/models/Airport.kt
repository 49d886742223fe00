/*
 * Describes an airport by a required code and two optional names, read by Gson from the keys shown
 * and passed as a Parcelable in the field order code, nameEn, nameId.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Airport(
        @SerializedName("code")
        val code: String,
        @SerializedName("nameEn")
        val nameEn: String?,
        @SerializedName("nameId")
        val nameId: String?): Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(code)
                parcel.writeString(nameEn)
                parcel.writeString(nameId)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Airport> {
                override fun createFromParcel(parcel: Parcel): Airport {
                        // Only code is asserted non-null, so a null code in the parcel throws
                        // while null names are kept.
                        return Airport(
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString())
                }

                override fun newArray(size: Int): Array<Airport?> {
                        return arrayOfNulls(size)
                }
        }
}
