/*
 * Models a Gson-mapped landmark with optional properties, type and geometry. It is parcelled by
 * writing a 1 or 0 presence flag before each nullable nested object, and the reader uses that flag
 * to decide whether to call the nested object's creator. Fields must be read in exactly the order
 * they were written.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Landmark(
    @field:b_2(value = "properties")
    val properties: PropertiesLandmark?,

    @field:b_2(value = "type")
    val type: String?,

    @field:b_2(value = "geometry")
    val geometry: GeometryLandmark?
) : Parcelable {

    /**
     * Name lookup by language is handed to properties, so a missing properties object yields null.
     */
    fun getName(language: String): String? = properties?.getName(language)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (properties != null) 1 else 0)
        properties?.writeToParcel(parcel, flags)
        // type needs no presence flag because writeString and readString carry null themselves.
        parcel.writeString(type)
        parcel.writeInt(if (geometry != null) 1 else 0)
        geometry?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Landmark> {
        override fun createFromParcel(parcel: Parcel): Landmark {
            val hasProperties = parcel.readInt() != 0
            val properties = if (hasProperties) PropertiesLandmark.CREATOR.createFromParcel(parcel) else null
            val type = parcel.readString()
            val hasGeometry = parcel.readInt() != 0
            val geometry = if (hasGeometry) GeometryLandmark.CREATOR.createFromParcel(parcel) else null
            return Landmark(properties, type, geometry)
        }

        override fun newArray(size: Int): Array<Landmark?> = arrayOfNulls(size)
    }
}
