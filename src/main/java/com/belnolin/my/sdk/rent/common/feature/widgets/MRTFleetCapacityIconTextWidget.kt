/*
 * Wraps an icon-and-text UI model in the base widget type and makes it Parcelable. Writing hands
 * the Parcel straight to the UI object, and reading rebuilds the UI through its CREATOR.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTFleetCapacityIconTextWidget(
    override val ui: MRTFleetCapacityIconTextWidgetUI
) : MRTBaseWidget<MRTFleetCapacityIconTextWidgetUI>() {

    override fun describeContents(): Int = 0

    /**
     * No marker or header is written before the UI fields, so this widget's parcel layout is
     * exactly its UI's layout.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        ui.writeToParcel(
            dest,
            flags
        )
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetCapacityIconTextWidget> =
            object : Parcelable.Creator<MRTFleetCapacityIconTextWidget> {
                // Reads exactly the two strings that the UI's writeToParcel produced.
                override fun createFromParcel(source: Parcel): MRTFleetCapacityIconTextWidget = MRTFleetCapacityIconTextWidget(ui = MRTFleetCapacityIconTextWidgetUI.CREATOR.createFromParcel(source))
                override fun newArray(size: Int): Array<MRTFleetCapacityIconTextWidget?> = arrayOfNulls(size)
            }
    }
}
