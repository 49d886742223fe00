/*
 * Pairs a piece of text with its own style and parcels them as the string followed by the nested
 * style record, read back in the same order.
 */
package com.belnolin.my.sdk.sdui.model.basic

import android.os.Parcel
import android.os.Parcelable

data class TextWidgetSpanModel(
    val text: String,
    val style: TextWidgetStyleModel = TextWidgetStyleModel()
): Parcelable {

    /**
     * The text must have been written non-null, since a null string read here fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        text = parcel.readString()!!,
        style = TextWidgetStyleModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        style.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TextWidgetSpanModel> {
        override fun createFromParcel(parcel: Parcel): TextWidgetSpanModel = TextWidgetSpanModel(parcel)
        override fun newArray(size: Int): Array<TextWidgetSpanModel?> = arrayOfNulls(size)
    }
}
