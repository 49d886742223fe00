/*
 * Carries a country's region code, icon URL, phone prefix and its "en" and "id" names from Gson
 * JSON. It flattens them to a Parcel as five strings so Android can pass it between components,
 * and CREATOR rebuilds it by reading the same strings back.
 */
package com.zalnelin.bluebird.data.common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Country(
        @SerializedName("region_code")
        val regionCode: String? = null,

        @SerializedName("icon")
        val iconUrl: String? = null,

        @SerializedName("phone_number_prefix")
        val prefixPhoneNumber: String? = null,

        @SerializedName("name_en")
        val nameEn: String? = null,

        @SerializedName("name_id")
        val nameId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the positional reads in createFromParcel; null values survive because
     * writeString and readString both carry null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(regionCode)
        dest.writeString(iconUrl)
        dest.writeString(prefixPhoneNumber)
        dest.writeString(nameEn)
        dest.writeString(nameId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                // Arguments bind by position to regionCode, iconUrl, prefixPhoneNumber, nameEn and
                // nameId, the order they were written.
                return Country(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }
}
