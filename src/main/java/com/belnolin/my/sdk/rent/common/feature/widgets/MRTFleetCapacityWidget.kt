/*
 * Wraps the fleet capacity model, a list of rows, in the base widget type. Parcelling passes
 * straight through to that UI model.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTFleetCapacityWidget(
    override val ui: MRTFleetCapacityWidgetUI
) : MRTBaseWidget<MRTFleetCapacityWidgetUI>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The parcel carries only the UI content: the row count followed by the rows.
        ui.writeToParcel(
            dest,
            flags
        )
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetCapacityWidget> =
            object : Parcelable.Creator<MRTFleetCapacityWidget> {
                // Delegates reading to the UI CREATOR.
                override fun createFromParcel(source: Parcel): MRTFleetCapacityWidget = MRTFleetCapacityWidget(ui = MRTFleetCapacityWidgetUI.CREATOR.createFromParcel(source))
                override fun newArray(size: Int): Array<MRTFleetCapacityWidget?> = arrayOfNulls(size)
            }
    }
}
