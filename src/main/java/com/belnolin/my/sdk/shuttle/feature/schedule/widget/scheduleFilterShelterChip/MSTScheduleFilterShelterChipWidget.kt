/*
 * Wraps a shelter filter chip UI model as a widget that hands its parts to callbacks and travels
 * through a Parcel. Creator rebuilds the model with its type's parcelize creator, so the layout it
 * reads must match what the model's writeToParcel writes.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterShelterChip

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleFilterShelterChipWidget(
    private val ui: MSTScheduleFilterShelterChipUI
) : MFDWidget() {

    /**
     * Runs the four callbacks synchronously in the order self, counter, title, icon, so callers
     * can style each part without reaching the private model.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        counterUI: (MFDLabelUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit
    ) {
        selfUI(ui)
        counterUI(ui.counter)
        titleUI(ui.title)
        iconUI(ui.icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing precedes the model's data, so createFromParcel reads it from the current
        // position.
        ui.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<MSTScheduleFilterShelterChipWidget> {
        override fun createFromParcel(parcel: Parcel): MSTScheduleFilterShelterChipWidget {
            return MSTScheduleFilterShelterChipWidget(parcelableCreator<MSTScheduleFilterShelterChipUI>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MSTScheduleFilterShelterChipWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleFilterShelterChipWidget> = Creator()
    }

}
