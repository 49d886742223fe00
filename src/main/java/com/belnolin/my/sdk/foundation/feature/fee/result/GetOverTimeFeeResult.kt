/*
 * Holds a fee result of three text fields and one integer, and can be encoded by kotlinx
 * serialization or passed through an Android Parcel. writeToParcel writes title, description,
 * label and then value, and CREATOR reads them back in that same order, so any change to the
 * fields must change both together.
 */
package com.belnolin.my.sdk.foundation.feature.fee.result

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GetOverTimeFeeResult(

    val title: String,
    val description: String,
    val label: String,
    val value: Int

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(description)
            writeString(label)
            writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<GetOverTimeFeeResult> {
            override fun createFromParcel(parcel: Parcel): GetOverTimeFeeResult {
                // Arguments are read in the exact order writeToParcel wrote them; each !! throws a
                // NullPointerException if a string comes back null, since the properties are
                // non-null.
                return GetOverTimeFeeResult(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<GetOverTimeFeeResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
