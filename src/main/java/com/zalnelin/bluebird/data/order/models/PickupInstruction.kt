/*
 * Describes one pickup instruction, an id with its text, that Gson fills from JSON keys and that
 * travels in a Parcel as a Long followed by a String.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PickupInstruction(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("instruction")
    val instruction: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupInstruction> = Creator()
    }

    class Creator : Parcelable.Creator<PickupInstruction> {
        override fun createFromParcel(source: Parcel): PickupInstruction = PickupInstruction(source)
        override fun newArray(size: Int): Array<PickupInstruction?> = arrayOfNulls(size)
    }

    /**
     * The string is read with !!, because instruction cannot be null. If a parcel holds a null
     * string at this position, reading it throws.
     */
    private constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(instruction)
    }
}
