/*
 * Carries text with its color, style and optional spans, serialized to JSON with snake_case keys
 * for style and spans, and parceled by hand. writeToParcel and CREATOR must stay in the same
 * order: text, color, style name, then a null flag, span count and each span in list order.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MFDTextUI(
    var text: String,
    val color: MFDColorUI = MFDColor.BLACK.color(),
    @SerialName("text_style")
    val textStyle: MFDTextStyle = MFDTextStyle.NORMAL,
    @SerialName("text_spans")
    var textSpans: List<MFDTextSpanUI>? = null
) : MFDViewUI() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MFDTextUI> = object : Parcelable.Creator<MFDTextUI> {
            override fun createFromParcel(parcel: Parcel): MFDTextUI {
                val text = parcel.readString()!!
                val color = MFDColorUI.CREATOR.createFromParcel(parcel)
                // The style travels as its enum name, and valueOf throws if the name matches no
                // entry.
                val textStyle = MFDTextStyle.valueOf(parcel.readString()!!)
                var textSpans: MutableList<MFDTextSpanUI>? = null
                // A flag of 0 means the list was null, and any other value is followed by the
                // count, so null and an empty list both survive the round trip.
                val textSpansNull = parcel.readInt()
                if (textSpansNull != 0) {
                    val size = parcel.readInt()
                    textSpans = ArrayList(size)
                    for (i in 0 until size) {
                        textSpans.add(MFDTextSpanUI.CREATOR.createFromParcel(parcel))
                    }
                }
                return MFDTextUI(text, color, textStyle, textSpans)
            }

            override fun newArray(size: Int): Array<MFDTextUI?> {
                return arrayOfNulls(size)
            }
        }

        fun empty(): MFDTextUI = MFDTextUI("")

        fun build(text: String, color: MFDColor): MFDTextUI = MFDTextUI(text, color.color())
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        color.writeToParcel(parcel, flags)
        parcel.writeString(textStyle.name)
        if (null != textSpans) {
            parcel.writeInt(1)
            // Writes 1 then the size, which createFromParcel uses to size the list and bound its
            // read loop.
            parcel.writeInt(textSpans!!.size)
            textSpans!!.map { span ->
                span.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
