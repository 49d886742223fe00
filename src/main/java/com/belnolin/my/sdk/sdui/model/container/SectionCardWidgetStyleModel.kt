/*
 * Holds optional style values for a section card and writes them to a Parcel in a fixed order: the
 * background color string, then border radius and padding, each as a presence int followed by the
 * value only when present; createFromParcel must read in that same order.
 */
package com.belnolin.my.sdk.sdui.model.container

import android.os.Parcel
import android.os.Parcelable

data class SectionCardWidgetStyleModel(
    val backgroundColor: String? = null,
    val borderRadius: Int? = null,
    val padding: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SectionCardWidgetStyleModel> {
        override fun createFromParcel(parcel: Parcel): SectionCardWidgetStyleModel {
            // A flag of 0 means no value follows, so the second readInt runs only after a 1;
            // borderRadius 8 is written as 1, 8 and read back as 8.
            return SectionCardWidgetStyleModel(
                backgroundColor = parcel.readString(),
                borderRadius = if (parcel.readInt() == 0) null else parcel.readInt(),
                padding = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SectionCardWidgetStyleModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        // Each optional value is preceded by a presence flag (0 = null, 1 = present)
        if (borderRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(borderRadius)
        }
        if (padding == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(padding)
    }
}
