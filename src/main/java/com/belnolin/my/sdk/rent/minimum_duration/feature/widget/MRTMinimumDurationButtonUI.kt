/*
 * Holds the title and preset of a minimum-duration button and writes them to an Android Parcel as
 * two strings. The preset is stored by its enum constant name and restored with valueOf.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

data class MRTMinimumDurationButtonUI(
    val title: String,
    val preset: ButtonWidgetPreset
) : MRTWidgetUI, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTMinimumDurationButtonUI> =
            object : Parcelable.Creator<MRTMinimumDurationButtonUI> {
                // Reads the title first and then the preset name, matching writeToParcel; a null
                // string throws at the !!, and a name with no matching ButtonWidgetPreset constant
                // makes valueOf throw.
                override fun createFromParcel(parcel: Parcel): MRTMinimumDurationButtonUI {
                    return MRTMinimumDurationButtonUI(
                        parcel.readString()!!,
                        ButtonWidgetPreset.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<MRTMinimumDurationButtonUI?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Storing the name rather than the ordinal ties the parcel to the constant name, so a
        // renamed constant cannot be read back from a parcel written under the old name.
        parcel.writeString(preset.name)
    }
}
