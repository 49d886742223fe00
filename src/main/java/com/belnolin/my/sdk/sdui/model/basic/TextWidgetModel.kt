/*
 * Carries a text widget's string, styled spans, style and visible/enabled flags, and round-trips
 * it through an Android Parcel: writeToParcel and the Parcel constructor walk the same field
 * order, handing spans and style to their own CREATOR objects.
 */
package com.belnolin.my.sdk.sdui.model.basic

import android.os.Parcel
import android.os.Parcelable

data class TextWidgetModel(
    val text: String = "",
    val textSpans: List<TextWidgetSpanModel> = emptyList(),
    val style: TextWidgetStyleModel = TextWidgetStyleModel(),

    val visible: Boolean = true,
    val enabled: Boolean = true
) : Parcelable {

    constructor(parcel: Parcel) : this(
        text = parcel.readString()!!,
        textSpans = buildList {
            // The count written first tells how many span records follow; for two spans the parcel
            // holds 2 and then both span records.
            val size = parcel.readInt()
            repeat(size) {
                add(TextWidgetSpanModel.CREATOR.createFromParcel(parcel))
            }
        },
        style = TextWidgetStyleModel.CREATOR.createFromParcel(parcel),
        visible = parcel.readInt() != 0,
        enabled = parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)

        val textSpans = textSpans
        dest.writeInt(textSpans.size)
        textSpans.forEach { it.writeToParcel(dest, flags) }

        style.writeToParcel(dest, flags)
        // Booleans travel as ints, 1 or 0, and any non-zero int reads back as true.
        dest.writeInt(if (visible) 1 else 0)
        dest.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TextWidgetModel> {
        override fun createFromParcel(parcel: Parcel): TextWidgetModel = TextWidgetModel(parcel)
        override fun newArray(size: Int): Array<TextWidgetModel?> = arrayOfNulls(size)
    }
}
