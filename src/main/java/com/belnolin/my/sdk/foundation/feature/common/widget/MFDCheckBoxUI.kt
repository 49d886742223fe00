/*
 * Carries a checkbox's label, checked state and an attached data string, serialized by kotlinx
 * with isChecked under the key "value" and parcelled field by field; Creator rebuilds it by
 * reading the label, flag and string in the same order they are written.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MFDCheckBoxUI(
    var text: MFDTextUI = MFDTextUI(""),
    @SerialName("value")
    var isChecked: Boolean,
    var data: String
) : MFDViewUI() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        text.writeToParcel(dest, flags)
        // Stored as 1 or 0; reading treats any nonzero int as checked.
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDCheckBoxUI> = Creator()
    }

    class Creator : Parcelable.Creator<MFDCheckBoxUI> {
        override fun createFromParcel(parcel: Parcel): MFDCheckBoxUI {
            return MFDCheckBoxUI(
                MFDTextUI.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MFDCheckBoxUI?> {
            return arrayOfNulls(size)
        }
    }
}
