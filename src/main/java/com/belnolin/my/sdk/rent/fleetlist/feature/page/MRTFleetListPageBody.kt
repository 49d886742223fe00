/*
 * Widget wrapper around the fleet-list body UI that parcels itself purely by delegating to that
 * UI.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTFleetListPageBody(
    override val ui: MRTFleetListPageBodyUI,
) : MRTBaseWidget<MRTFleetListPageBodyUI>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only the ui's data, so this wrapper and MRTFleetListPageBodyUI share an
        // identical parcel layout.
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<MRTFleetListPageBody> {
        /**
         * Mirrors writeToParcel by reading the ui through its own CREATOR.
         */
        override fun createFromParcel(parcel: Parcel) = MRTFleetListPageBody(
            MRTFleetListPageBodyUI.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTFleetListPageBody>(size)
    }
}
