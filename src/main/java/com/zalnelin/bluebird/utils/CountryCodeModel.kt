/*
 * A country dial-code entry made passable through Android Parcels by hand-written Parcelable code.
 * writeToParcel and Creator.createFromParcel must keep the same field order and types: seven
 * strings, with an int in fourth place.
 */
package com.zalnelin.bluebird.utils

import android.os.Parcel
import android.os.Parcelable

data class CountryCodeModel(
    val code: String,
    val dialCode: String,
    val countryName: String,
    val drawableRes: Int,
    val countryNameId: String,
    val countryNameEn: String,
    val regionCode: String,
    val iconUrl: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes fields in constructor order. Adding or reordering a field means changing the read
     * order in Creator to match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            writeString(dialCode)
            writeString(countryName)
            writeInt(drawableRes)
            writeString(countryNameId)
            writeString(countryNameEn)
            writeString(regionCode)
            writeString(iconUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<CountryCodeModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Each string read is asserted non-null, so a parcel holding a null string, or written
            // in another order, throws here.
            CountryCodeModel(
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<CountryCodeModel?> = arrayOfNulls(size)
    }
}
