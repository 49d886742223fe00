/*
 * Carries two nullable strings under the JSON keys "en" and "id". Gson deserializes it, and it is
 * Parcelable so it can travel in Bundles or Intents.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceTypeInstructionTitle(
    @SerializedName("en")
    val en: String?,
    @SerializedName("id")
    val id: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ServiceTypeInstructionTitle> {
        override fun createFromParcel(parcel: Parcel): ServiceTypeInstructionTitle {
            return ServiceTypeInstructionTitle(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ServiceTypeInstructionTitle?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes en then id; createFromParcel reads them back in that same order, so reordering one
     * side swaps the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(en)
        dest.writeString(id)
    }

    override fun describeContents(): Int = 0
}
