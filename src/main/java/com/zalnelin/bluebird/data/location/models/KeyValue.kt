/*
 * Pairs a display text with a numeric value, read by Gson from the keys text and value; Element
 * writes and reads it inline inside its own parcel.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KeyValue(
        @SerializedName("text") val text: String,
        @SerializedName("value") val value: Double) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeDouble(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyValue> = object : Parcelable.Creator<KeyValue> {
            // A null text in the parcel makes !! throw.
            override fun createFromParcel(source: Parcel): KeyValue = KeyValue(
                    source.readString()!!,
                    source.readDouble()
            )
            override fun newArray(size: Int): Array<KeyValue?> = arrayOfNulls(size)
        }
    }
}
