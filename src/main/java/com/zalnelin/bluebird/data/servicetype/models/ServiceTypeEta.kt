/*
 * Holds an estimated range with non-null minimum and maximum and an optional display string. Gson
 * reads them from est_min, est_max and display, and the class is passed between components as a
 * Parcelable.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceTypeEta(
        @SerializedName("est_min") val estimationMin : Int,
        @SerializedName("est_max") val estimationMax : Int,
        @SerializedName("display") val display : String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTypeEta> = object : Parcelable.Creator<ServiceTypeEta> {
            override fun createFromParcel(source: Parcel): ServiceTypeEta = ServiceTypeEta(source)
            override fun newArray(size: Int): Array<ServiceTypeEta?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the two ints and then the string in the order writeToParcel writes them. Display needs
     * no presence flag because Parcel's writeString and readString handle null.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(estimationMin)
        writeInt(estimationMax)
        writeString(display)
    }
}
