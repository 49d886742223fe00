/*
 * Wraps the model of one fleet capacity row in the base widget type. Parcelling delegates entirely
 * to that UI model, in both directions.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTFleetCapacityItemWidget(
    override val ui: MRTFleetCapacityItemWidgetUI
) : MRTBaseWidget<MRTFleetCapacityItemWidgetUI>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The wrapper writes nothing of its own, so the parcel holds only the item list and
        // divider data that the UI writes.
        ui.writeToParcel(
            dest,
            flags
        )
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetCapacityItemWidget> =
            object : Parcelable.Creator<MRTFleetCapacityItemWidget> {
                // Delegates reading to the UI CREATOR so the read mirrors the write.
                override fun createFromParcel(source: Parcel): MRTFleetCapacityItemWidget = MRTFleetCapacityItemWidget(ui = MRTFleetCapacityItemWidgetUI.CREATOR.createFromParcel(source))
                override fun newArray(size: Int): Array<MRTFleetCapacityItemWidget?> = arrayOfNulls(size)
            }
    }
}
