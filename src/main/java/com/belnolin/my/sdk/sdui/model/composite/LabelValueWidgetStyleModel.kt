/*
 * Holds optional styling for a label/value widget and turns it into Parcel data and back. It
 * writes the color string first, then the four nullable Ints in declaration order.
 * createFromParcel must read in that same order. A null Int writes one int and a present Int
 * writes two, so the record length varies.
 */
package com.belnolin.my.sdk.sdui.model.composite

import android.os.Parcel
import android.os.Parcelable

data class LabelValueWidgetStyleModel(
    val backgroundColor: String? = null,
    val borderRadius: Int? = null,
    val padding: Int? = null,
    val paddingVertical: Int? = null,
    val paddingHorizontal: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null itself, so the color needs no presence flag.
        parcel.writeString(backgroundColor)
        // Each nullable Int is written as a presence flag (0/1) followed by the value when present.
        if (borderRadius == null) {
            // A separate flag keeps a null radius distinct from an explicit 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(borderRadius)
        }
        if (padding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(padding)
        }
        if (paddingVertical == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paddingVertical)
        }
        if (paddingHorizontal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paddingHorizontal)
        }
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<LabelValueWidgetStyleModel> {
        override fun createFromParcel(parcel: Parcel): LabelValueWidgetStyleModel {
            // Arguments evaluate left to right, and in each slot the flag is read before the
            // value. A 0 flag consumes one int; any other flag consumes two. For example,
            // borderRadius=8 with the rest null is written as string, 1, 8, 0, 0, 0, and it reads
            // back the same way.
            return LabelValueWidgetStyleModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }
        /**
         * Returns a typed array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<LabelValueWidgetStyleModel?> = arrayOfNulls(size)
    }
}
