/*
 * Carries the fleet identifier of a confirmation vehicle card and moves it through an Android
 * Parcel as one string, written by writeToParcel and read back by the nested Creator exposed as
 * CREATOR.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

@Stable
data class MRTConfirmationVehicleCardData(val fleetId: String) : MRTWidgetData {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fleetId)
    }

    class Creator : Parcelable.Creator<MRTConfirmationVehicleCardData> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationVehicleCardData {
            // Reads the single string that writeToParcel wrote; a null in that slot fails the
            // non-null assertion and throws.
            return MRTConfirmationVehicleCardData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MRTConfirmationVehicleCardData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Stable
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationVehicleCardData> = Creator()
    }
}
