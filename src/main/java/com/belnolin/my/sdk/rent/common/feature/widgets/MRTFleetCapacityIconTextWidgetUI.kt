/*
 * Holds an icon string and a text string and flattens them into a Parcel as two consecutive
 * strings, which CREATOR reads back in the same order.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTFleetCapacityIconTextWidgetUI(
    val icon: String,
    val text: String
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Icon goes before text, matching the read order in createFromParcel; changing one side
        // alone would swap the two values.
        dest.writeString(icon)
        dest.writeString(text)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetCapacityIconTextWidgetUI> =
            object : Parcelable.Creator<MRTFleetCapacityIconTextWidgetUI> {
                override fun createFromParcel(source: Parcel): MRTFleetCapacityIconTextWidgetUI = MRTFleetCapacityIconTextWidgetUI(
                    icon = source.readString()!!,
                    text = source.readString()!!
                )
                override fun newArray(size: Int): Array<MRTFleetCapacityIconTextWidgetUI?> = arrayOfNulls(size)
            }
    }
}
