/*
 * Holds optional style overrides for a button widget and flattens them into an Android Parcel and
 * back. Writing and reading form one fixed sequence: the two colour strings come first, then each
 * of the five integer fields as a presence flag, followed by its value only when present. The
 * private Parcel constructor and writeToParcel must stay in step field for field. CREATOR is how
 * other parcelable models, such as the button widget model, rebuild this object from a shared
 * parcel.
 */
package com.belnolin.my.sdk.sdui.model.basic

import android.os.Parcel
import android.os.Parcelable

/**
 * Style overrides for SDUI button widgets.
 *
 * @param backgroundColor Background color.
 * @param borderColor Border color.
 * @param borderWidth Border width.
 * @param borderRadius Border radius.
 * @param paddingVertical Vertical padding.
 * @param paddingHorizontal Horizontal padding.
 * @param padding All-around padding.
 */
data class ButtonWidgetStyleModel(
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val borderWidth: Int? = null,
    val borderRadius: Int? = null,
    val paddingVertical: Int? = null,
    val paddingHorizontal: Int? = null,
    val padding: Int? = null
) : Parcelable {

    /**
     * Named arguments are evaluated in the order written, so the reads here run in the same
     * sequence writeToParcel uses; swapping two lines would shift every later value.
     */
    private constructor(parcel: Parcel) : this(
        backgroundColor = parcel.readString(),
        borderColor = parcel.readString(),
        borderWidth = if (parcel.readInt() != 0) parcel.readInt() else null,
        borderRadius = if (parcel.readInt() != 0) parcel.readInt() else null,
        paddingVertical = if (parcel.readInt() != 0) parcel.readInt() else null,
        paddingHorizontal = if (parcel.readInt() != 0) parcel.readInt() else null,
        padding = if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        dest.writeString(borderColor)
        // A null field writes a single 0, and a present one writes 1 and then the value, so
        // borderWidth = 2 becomes the ints 1, 2, while null becomes just 0.
        if (borderWidth == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(borderWidth) }
        if (borderRadius == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(borderRadius) }
        if (paddingVertical == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(paddingVertical) }
        if (paddingHorizontal == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(paddingHorizontal) }
        // Because of the flag, a padding of 0 survives as 0 and is not mistaken for an absent
        // value.
        if (padding == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(padding) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ButtonWidgetStyleModel> {
            // Reads from the parcel's current position, so it also works when the style is
            // embedded inside a larger parcel.
            override fun createFromParcel(parcel: Parcel): ButtonWidgetStyleModel =
                ButtonWidgetStyleModel(parcel)

            override fun newArray(size: Int): Array<ButtonWidgetStyleModel?> =
                arrayOfNulls(size)
        }
    }
}
