/*
 * Models an area with optional sub-areas, which Gson fills from "area" and "subAreas", and makes
 * it Parcelable. The parcel holds the area, a presence flag, and then the list size and each
 * SubArea's own parcel data; createFromParcel reads these back in the same order.
 */
package com.zalnelin.bluebird.data.cityshuttle.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AreaModel(
    @SerializedName("area") var area: String,
    @SerializedName("subAreas") val subAreas: List<SubArea>?
):Parcelable {

    /**
     * Builds an AreaModel without sub-areas, named after the sub-area at position. The name is
     * empty when subAreas is null, and a position outside the list makes get throw.
     */
    fun toAreaModel(position: Int): AreaModel {
        return AreaModel(subAreas?.get(position)?.subArea.orEmpty(), null)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area)
        val list = subAreas
        // A leading 0/1 flag marks whether the list follows, then its size and items
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (subArea in list) {
            subArea.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaModel> {
        override fun createFromParcel(parcel: Parcel): AreaModel {
            // The !! holds because area is a non-null String and so was written non-null.
            val area = parcel.readString()!!
            val subAreas = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SubArea>(size)
                for (i in 0 until size) {
                    list.add(SubArea.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return AreaModel(area, subAreas)
        }

        override fun newArray(size: Int): Array<AreaModel?> {
            return arrayOfNulls(size)
        }
    }
}
