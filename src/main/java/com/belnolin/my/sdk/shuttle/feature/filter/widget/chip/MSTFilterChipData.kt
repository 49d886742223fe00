/*
 * Holds one filter chip's value, display text and selected flag, which kotlinx.serialization maps
 * to the keys "value", "display" and "selected". The same fields go through an Android Parcel by
 * hand: writeToParcel writes them and CREATOR reads them back, so both must keep the same field
 * order.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.widget.chip

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MSTFilterChipData(
    @SerialName("value")
    val value: String,
    @SerialName("display")
    val display: String,
    @SerialName("selected")
    val selected: Boolean,
) : MFDViewUI(), Parcelable {

    override fun describeContents(): Int = 0

    // Only the chip's own fields are parcelled; the base view state is not.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(display)
        // A Boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (selected) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MSTFilterChipData> =
            object : Parcelable.Creator<MSTFilterChipData> {
                override fun createFromParcel(parcel: Parcel): MSTFilterChipData {
                    // The reads follow the write order: value, display, then the flag. Any nonzero
                    // int reads as selected, and a null string throws from !!.
                    return MSTFilterChipData(
                        value = parcel.readString()!!,
                        display = parcel.readString()!!,
                        selected = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<MSTFilterChipData?> = arrayOfNulls(size)
            }
    }

}
