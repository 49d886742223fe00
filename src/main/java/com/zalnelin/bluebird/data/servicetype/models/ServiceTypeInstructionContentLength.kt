/*
 * Holds optional upper and lower bounds for instruction content length. Gson reads them from max
 * and min, and each is parcelled as an int with a presence flag before it.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceTypeInstructionContentLength(
        @SerializedName("max") val max: Int?,
        @SerializedName("min") val min: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTypeInstructionContentLength> = object : Parcelable.Creator<ServiceTypeInstructionContentLength> {
            override fun createFromParcel(source: Parcel): ServiceTypeInstructionContentLength = ServiceTypeInstructionContentLength(source)
            override fun newArray(size: Int): Array<ServiceTypeInstructionContentLength?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads max and then min, each as a presence flag followed by the value only when the flag is
     * non-zero, which matches the order in writeToParcel.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // each nullable value is preceded by a presence flag
        if (max == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Example: max 200 with min null writes 1, 200, 0, and the constructor restores max
            // 200 and min null.
            writeInt(max)
        }
        if (min == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(min)
        }
    }
}
