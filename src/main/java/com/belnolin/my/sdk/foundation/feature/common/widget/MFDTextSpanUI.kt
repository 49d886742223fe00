/*
 * Holds one run of text with a color and a style, defaulting to black and normal. It parcels the
 * text, then the color's own parcel data, then the style's constant name. Creator reads these back
 * in the same order, so writeToParcel and createFromParcel must change together.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MFDTextSpanUI(
    @SerialName("text")
    var text: String,
    @SerialName("color")
    val color: MFDColorUI = MFDColor.BLACK.color(),
    @SerialName("text_style")
    val textStyle: MFDTextStyle = MFDTextStyle.NORMAL
) : MFDViewUI() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDTextSpanUI> = Creator()
    }

    class Creator : Parcelable.Creator<MFDTextSpanUI> {
        override fun createFromParcel(parcel: Parcel): MFDTextSpanUI {
            return MFDTextSpanUI(
                text = parcel.readString()!!,
                color = MFDColorUI.CREATOR.createFromParcel(parcel),
                textStyle = MFDTextStyle.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MFDTextSpanUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        this.color.writeToParcel(dest, flags)
        dest.writeString(textStyle.name)
    }
}
