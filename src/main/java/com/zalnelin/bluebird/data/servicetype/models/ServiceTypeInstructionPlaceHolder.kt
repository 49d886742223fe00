/*
 * Holds a pair of nullable strings mapped by Gson from the JSON keys "en" and "id", and lets
 * Android pass it between components as a Parcelable.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceTypeInstructionPlaceHolder(
    @SerializedName("en")
    val en: String?,
    @SerializedName("id")
    val id: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ServiceTypeInstructionPlaceHolder> {
        override fun createFromParcel(parcel: Parcel): ServiceTypeInstructionPlaceHolder {
            // Reads en before id to mirror writeToParcel; a null written there reads back as null.
            return ServiceTypeInstructionPlaceHolder(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ServiceTypeInstructionPlaceHolder?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(en)
        dest.writeString(id)
    }

    override fun describeContents(): Int = 0
}
