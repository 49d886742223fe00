/*
 * Models one service type that Gson decodes from snake_case JSON keys, and lets it travel between
 * Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: the two display names, the option list, the service name, then stock.
 * Each option is written inline by PackageOption's own writeToParcel and read back by its CREATOR,
 * so the two classes' parcel layouts must stay in step.
 */
package com.zalnelin.bluebird.data.goldenbird.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoldenbirdServiceType (
        @SerializedName("display_name_en")
        var displayNameEn : String?,

        @SerializedName("display_name_id")
        var displayNameId : String?,

        @SerializedName("package_options")
        var packageOptions : List<PackageOption>?,

        @SerializedName("service_name")
        var serviceName : String?,

        @SerializedName("stock")
        var stock : Int?
) : Parcelable {

    // Nullable values are preceded by a marker int: 0 for null, 1 for a present value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayNameEn)
        dest.writeString(displayNameId)
        // The var property is copied into a local so the null check smart-casts it for the loop.
        val options = packageOptions
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the elements so the reader knows how many option records
            // follow; two options give 1, 2, then two records.
            dest.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(dest, flags)
            }
        }
        dest.writeString(serviceName)
        val stockValue = stock
        if (stockValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stockValue)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GoldenbirdServiceType> {
        override fun createFromParcel(parcel: Parcel): GoldenbirdServiceType {
            val displayNameEn = parcel.readString()
            val displayNameId = parcel.readString()
            // A 0 marker means the list was null; any other value means a size and that many
            // options follow, and an empty list still writes its size of 0.
            val packageOptions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PackageOption>(size)
                repeat(size) {
                    list.add(PackageOption.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val serviceName = parcel.readString()
            val stock = if (parcel.readInt() != 0) parcel.readInt() else null
            return GoldenbirdServiceType(displayNameEn, displayNameId, packageOptions, serviceName, stock)
        }

        override fun newArray(size: Int): Array<GoldenbirdServiceType?> = arrayOfNulls(size)
    }
}
