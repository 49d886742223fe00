/*
 * Holds what a confirmation vehicle card shows: an icon string, a name and an optional fleet
 * capacity widget, and flattens them into a Parcel. writeToParcel and Creator.createFromParcel
 * must keep the same field order: icon, then name, then an int presence flag followed by the
 * capacity's own fields.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

@Stable
data class MRTConfirmationVehicleCardUI(
    val vehicleIcon: String,
    val vehicleName: String,
    val capacity: MRTFleetCapacityWidget?
) : MRTWidgetUI {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vehicleIcon)
        dest.writeString(vehicleName)
        // Presence flag: 1 followed by the capacity, or 0 when absent
        capacity?.let {
            dest.writeInt(1)
            capacity.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
    }

    class Creator : Parcelable.Creator<MRTConfirmationVehicleCardUI> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationVehicleCardUI {
            // Arguments are read in write order; a flag of 0 yields a null capacity, and any other
            // value hands the parcel to MRTFleetCapacityWidget.CREATOR to read the capacity
            // written after the flag.
            return MRTConfirmationVehicleCardUI(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MRTFleetCapacityWidget.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<MRTConfirmationVehicleCardUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Stable
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationVehicleCardUI> = Creator()
    }
}
