/*
 * Holds text styling options and parcels them field by field: enums as their names, nullable
 * strings directly, and nullable numbers behind a presence flag. The Parcel constructor's named
 * arguments are evaluated top to bottom, matching the write order in writeToParcel, so both must
 * change together.
 */
package com.belnolin.my.sdk.sdui.model.basic

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.sdui.model.style.FontStyle
import com.belnolin.my.sdk.sdui.model.style.FontWeight
import com.belnolin.my.sdk.sdui.model.style.TextAlign
import com.belnolin.my.sdk.sdui.model.style.TextDecoration

data class TextWidgetStyleModel(
    val fontWeight: FontWeight = FontWeight.NORMAL,
    val fontStyle: FontStyle = FontStyle.NORMAL,
    val textDecoration: TextDecoration = TextDecoration.NONE,
    val textColor: String? = null,
    val textAlign : TextAlign = TextAlign.LEFT,
    val fontSize: Int? = null,
    val fontFamily: String? = null,
    val lineHeight: Float? = null,
    val letterSpacing: Float? = null,
    val maxLines: Int? = null
): Parcelable {

    constructor(parcel: Parcel) : this(

        fontWeight = FontWeight.valueOf(parcel.readString()!!),
        fontStyle = FontStyle.valueOf(parcel.readString()!!),
        textDecoration = TextDecoration.valueOf(parcel.readString()!!),
        textColor = parcel.readString(),
        textAlign = TextAlign.valueOf(parcel.readString()!!),
        fontSize = if (parcel.readInt() == 0) null else parcel.readInt(),
        fontFamily = parcel.readString(),
        lineHeight = if (parcel.readInt() == 0) null else parcel.readFloat(),
        letterSpacing = if (parcel.readInt() == 0) null else parcel.readFloat(),
        maxLines = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fontWeight.name)
        dest.writeString(fontStyle.name)
        dest.writeString(textDecoration.name)
        // Nullable strings need no flag because writeString accepts null and readString returns
        // it.
        dest.writeString(textColor)
        dest.writeString(textAlign.name)

        // Nullable numbers are preceded by a presence flag (1 = value follows, 0 = null)
        fontSize?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(fontFamily)
        lineHeight?.let { dest.writeInt(1); dest.writeFloat(it) } ?: dest.writeInt(0)
        letterSpacing?.let { dest.writeInt(1); dest.writeFloat(it) } ?: dest.writeInt(0)
        maxLines?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TextWidgetStyleModel> {
        override fun createFromParcel(parcel: Parcel): TextWidgetStyleModel = TextWidgetStyleModel(parcel)
        override fun newArray(size: Int): Array<TextWidgetStyleModel?> = arrayOfNulls(size)
    }
}
