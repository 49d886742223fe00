/*
 * Wraps schedule data and its UI styling in one widget that can be serialized with
 * kotlinx.serialization and passed through an Android Parcel. applyWidgetUI hands each styling
 * element of ui to a caller-supplied callback. writeToParcel writes data and then ui, and Creator
 * reads them back in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleInfoWidget(
    val data: MSTScheduleInfoData,
    val ui: MSTScheduleInfoUI,
) : MFDWidget() {

    /**
     * Each callback is called once, synchronously, in the order listed. The caller decides how
     * each element is applied.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        serviceIconUI: (MFDImageUI) -> Unit,
        serviceTitleUI: (MFDTextUI) -> Unit,
        dateIconUI: (MFDImageUI) -> Unit,
        dateTitleUI: (MFDTextUI) -> Unit,
        dividerUI: (MFDViewUI) -> Unit,
        departTimeUI: (MFDTextUI) -> Unit,
        departIconUI: (MFDImageUI) -> Unit,
        departShelterUI: (MFDTextUI) -> Unit,
        estimationTimeUI: (MFDTextUI) -> Unit,
        arrivalTimeUI: (MFDTextUI) -> Unit,
        arrivalIconUI: (MFDImageUI) -> Unit,
        arrivalShelterUI: (MFDTextUI) -> Unit
    ) {
        val widgetUI = ui

        // selfUI receives the whole ui object, which is an MFDViewUI.
        selfUI(widgetUI)
        serviceIconUI(widgetUI.serviceIcon)
        serviceTitleUI(widgetUI.serviceTitle)
        dateIconUI(widgetUI.dateIcon)
        dateTitleUI(widgetUI.dateTitle)
        dividerUI(widgetUI.divider)
        departTimeUI(widgetUI.departTime)
        departIconUI(widgetUI.departIcon)
        departShelterUI(widgetUI.departShelter)
        estimationTimeUI(widgetUI.estimationTime)
        arrivalTimeUI(widgetUI.arrivalTime)
        arrivalIconUI(widgetUI.arrivalIcon)
        arrivalShelterUI(widgetUI.arrivalShelter)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Data must be written before ui because createFromParcel reads them in that order.
        // Swapping only one side would misread the parcel.
        data.writeToParcel(parcel, flags)
        ui.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<MSTScheduleInfoWidget> {
        override fun createFromParcel(parcel: Parcel): MSTScheduleInfoWidget {
            return MSTScheduleInfoWidget(
                data = MSTScheduleInfoData.CREATOR.createFromParcel(parcel),
                ui = MSTScheduleInfoUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MSTScheduleInfoWidget?> {
            // The array is filled with nulls, as Parcelable.Creator.newArray expects.
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleInfoWidget> = Creator()
    }
}
