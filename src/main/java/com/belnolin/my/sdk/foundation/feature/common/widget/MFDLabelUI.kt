/*
 * Wraps a text value as a label that can be serialized and parcelled; the parcel carries only the
 * text, written and read by the text type's own parcelling code.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MFDLabelUI(val text: MFDTextUI) : MFDViewUI(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Delegates to the text's writer so the bytes match exactly what MFDTextUI.CREATOR reads back
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        text.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MFDLabelUI> {
        override fun createFromParcel(parcel: Parcel): MFDLabelUI {
            return MFDLabelUI(MFDTextUI.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MFDLabelUI?> {
            return arrayOfNulls(size)
        }
    }
    
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MFDLabelUI> = Creator()
    }
}
