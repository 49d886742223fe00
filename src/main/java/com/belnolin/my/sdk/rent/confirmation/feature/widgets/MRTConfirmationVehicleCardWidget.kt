/*
 * Pairs a vehicle card's UI and data parts into one widget and parcels it by concatenation: the UI
 * fields go first, then the data's fleet id. Creator reads them back in that same order from the
 * same parcel, so each part's reader must consume exactly what its writer wrote.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

@Stable
data class MRTConfirmationVehicleCardWidget(
    override val ui: MRTConfirmationVehicleCardUI,
    override val data: MRTConfirmationVehicleCardData
) : MRTWidget<MRTConfirmationVehicleCardUI, MRTConfirmationVehicleCardData>() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MRTConfirmationVehicleCardWidget> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationVehicleCardWidget {
            // UI is read before data because the parcel position advances with each read; swapping
            // the two would misread the fields.
            return MRTConfirmationVehicleCardWidget(
                MRTConfirmationVehicleCardUI.CREATOR.createFromParcel(parcel),
                MRTConfirmationVehicleCardData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MRTConfirmationVehicleCardWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Stable
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationVehicleCardWidget> = Creator()
    }
}
