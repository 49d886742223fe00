/*
 * A bottom sheet that wraps one MSTFilterUI, lets callers customize that UI and its sub-widgets,
 * and can be passed through an Android Parcel. Writing a parcel stores only the wrapped UI, and
 * Creator rebuilds the sheet by reading one MSTFilterUI back, so the write and read sides must
 * stay in step.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.widget.filter

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.filter.widget.departuretime.MSTFilterDepartureTimeWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.servicetype.MSTFilterServiceTypeWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.sort.MSTFilterSortWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterWidget(val ui: MSTFilterUI): MFDBottomSheet() {

    // Hands the filter UI and each of its sub-widgets to the matching customizer.
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        serviceTypeUI: (MSTFilterServiceTypeWidget) -> Unit,
        sortUI: (MSTFilterSortWidget) -> Unit,
        departureTimeUI: (MSTFilterDepartureTimeWidget) -> Unit,
        leftButtonUI: (MFDButtonUI) -> Unit,
        rightButtonUI: (MFDButtonUI) -> Unit
    ) {
        // The whole ui is passed here as an MFDViewUI. The sub-widgets and buttons follow in a
        // fixed order.
        selfUI(ui)
        serviceTypeUI(ui.serviceType)
        sortUI(ui.sort)
        departureTimeUI(ui.departureTime)
        leftButtonUI(ui.leftButton)
        rightButtonUI(ui.rightButton)
    }

    override fun describeContents(): Int {
        // Zero marks no special contents, such as file descriptors, in the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The sheet adds no fields of its own, so the parcel holds only the UI's data.
        ui.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTFilterWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MSTFilterWidget> {
        override fun createFromParcel(parcel: Parcel): MSTFilterWidget {
            // parcelableCreator gets MSTFilterUI's generated creator, whose read order must match
            // ui.writeToParcel.
            return MSTFilterWidget(parcelableCreator<MSTFilterUI>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MSTFilterWidget?> {
            return arrayOfNulls(size)
        }

    }
}
