/*
 * Holds a landmark's Gson-mapped properties and picks its display name by language. The record is
 * hand-parcelled field by field: scalars and strings in declaration order, the centroid as a count
 * followed by that many doubles, the nullable icon as a string, and the restricted flag as an int.
 * The creator reads the same sequence back, so any change to one side must be mirrored in the
 * other.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zalnelin.bluebird.utils.LocaleHelper as LanguageHelper

import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class PropertiesLandmark(
        @JsonField("id")
        val id: Long,
        @JsonField("name_en")
        val nameEn: String,
        @JsonField("name_id")
        val nameId: String,
        @JsonField("address")
        val address: String,
        @JsonField("city")
        val city: String,
        @JsonField("type")
        val type: String,
        @JsonField("centroid")
        val centroid: @JvmSuppressWildcards List<Double>,
        @JsonField("icon")
        val icon: String?,
        @JsonField("restricted")
        val restricted: Boolean = false
) : Parcelable {
    /**
     * Get name by language
     * @param language language to pick the name for
     * @return name_id when the language selects it, otherwise name_en
     * */
    fun getName(language: String): String = if (LanguageHelper.isIndonesian(language)) nameId else nameEn

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout order must match the positional arguments in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nameEn)
        parcel.writeString(nameId)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(type)
        // The size prefix lets the reader know how many doubles follow; e.g. a two-value centroid
        // writes 2, then the two doubles.
        parcel.writeInt(centroid.size)
        for (centroid in centroid) {
            parcel.writeDouble(centroid)
        }
        // writeString accepts null, so icon needs no separate presence flag; readString on the
        // other side returns it as null.
        parcel.writeString(icon)
        // Booleans are stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (restricted) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PropertiesLandmark> = object : Parcelable.Creator<PropertiesLandmark> {
            override fun createFromParcel(parcel: Parcel): PropertiesLandmark {
                // The centroid is rebuilt by an immediately invoked lambda that reads the size
                // prefix, then exactly that many doubles, keeping the cursor aligned for the icon
                // and flag that follow.
                return PropertiesLandmark(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, {
                    val size = parcel.readInt()
                    ArrayList<Double>(size).apply {
                        var i = 0
                        while (i != size) {
                            add(parcel.readDouble())
                            i++
                        }
                    }
                }(), parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PropertiesLandmark?> {
                return arrayOfNulls(size)
            }
        }
    }
}
