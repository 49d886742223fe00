/*
 * Holds one package choice within a service type, mapped by Gson from JSON keys, and converts it
 * to a Parcel and back. Writing and reading must match field by field: five strings, extra,
 * package_name, then price, with each Double preceded by a null marker. Because an option is read
 * inline inside a GoldenbirdServiceType parcel, any layout change here shifts every field read
 * after it.
 */
package com.zalnelin.bluebird.data.goldenbird.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageOption(
        @SerializedName("code")
        var code : String?,

        @SerializedName("default_location")
        var defaultLocation : String?,

        @SerializedName("description")
        var description : String?,

        @SerializedName("display_name_en")
        var displayNameEn : String?,

        @SerializedName("display_name_id")
        var displayNameId : String?,

        @SerializedName("extra")
        var extra : Double?,

        @SerializedName("package_name")
        var package_name : String?,

        @SerializedName("price")
        var price : Double?

): Parcelable{

    // Nullable values are preceded by a marker int: 0 for null, 1 for a present value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(defaultLocation)
        dest.writeString(description)
        dest.writeString(displayNameEn)
        dest.writeString(displayNameId)
        val extraValue = extra
        if (extraValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A null extra takes one int in the parcel, while a present one takes an int plus a
            // double.
            dest.writeDouble(extraValue)
        }
        dest.writeString(package_name)
        val priceValue = price
        if (priceValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(priceValue)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PackageOption> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads consume the parcel in the
         * writer's order, and each marker int is read before deciding whether a Double follows.
         */
        override fun createFromParcel(parcel: Parcel): PackageOption = PackageOption(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
        )

        override fun newArray(size: Int): Array<PackageOption?> = arrayOfNulls(size)
    }
}
