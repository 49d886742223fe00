/*
 * Holds a shuttle schedule widget's data and UI description and lets it be both serialized with
 * kotlinx.serialization and passed through an Android Parcel. Parceling writes data and then ui,
 * and the nested Creator rebuilds the widget by reading them back in that order. applyWidgetUI
 * hands the UI description and each of its parts to caller-supplied callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule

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
data class MSTScheduleWidget(
    val data: MSTScheduleData,
    val ui: MSTScheduleUI
) : MFDWidget() {

    /**
     * Returns 0, declaring no special objects such as file descriptors in the parcel.
     */
    override fun describeContents() = 0

    /**
     * Writing data before ui must match the read order in createFromParcel; swapping either side
     * would misread the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MSTScheduleWidget> {

        /**
         * data is read through the parcelize-generated creator and ui through
         * MSTScheduleUI.CREATOR, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): MSTScheduleWidget {
            return MSTScheduleWidget(
                data = parcelableCreator<MSTScheduleData>().createFromParcel(parcel),
                ui = MSTScheduleUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MSTScheduleWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleWidget> = Creator()
    }

    /**
     * Each callback receives one part of ui, so the caller binds styling without reading the
     * fields directly.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        labelUI: (MFDLabelUI) -> Unit,
        shuttleIconUI: (MFDImageUI) -> Unit,
        departureTimeUI: (MFDTextUI) -> Unit,
        departureShelterUI: (MFDTextUI) -> Unit,
        destinationShelterUI: (MFDTextUI) -> Unit,
        destinationTimeUI: (MFDTextUI) -> Unit,
        estimationTimeUI: (MFDTextUI) -> Unit,
        priceTitleUI: (MFDTextUI) -> Unit,
        discountPriceUI: (MFDTextUI) -> Unit,
        priceUI: (MFDTextUI) -> Unit,
        unitUI: (MFDTextUI) -> Unit,
        listFacilitiesUI: (List<MFDImageUI>) -> Unit,
        remainingFacilitiesUI: (MFDLabelUI) -> Unit,
        remainingSeatUI: (MFDLabelUI) -> Unit,
        detailUI: (MFDTextUI) -> Unit
    ) {
        // The whole ui object serves as the widget's own view styling and is applied before its
        // parts.
        selfUI(ui)
        labelUI(ui.label)
        shuttleIconUI(ui.shuttleIcon)
        departureTimeUI(ui.departureTime)
        departureShelterUI(ui.departureShelter)
        destinationShelterUI(ui.destinationShelter)
        destinationTimeUI(ui.destinationTime)
        estimationTimeUI(ui.estimationTime)
        priceTitleUI(ui.priceTitle)
        discountPriceUI(ui.discountPrice)
        priceUI(ui.price)
        unitUI(ui.unit)
        listFacilitiesUI(ui.listFacilities)
        remainingFacilitiesUI(ui.remainingFacilities)
        remainingSeatUI(ui.remainingSeat)
        detailUI(ui.detail)
    }
}
