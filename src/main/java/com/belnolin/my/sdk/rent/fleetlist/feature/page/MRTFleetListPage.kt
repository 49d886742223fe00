/*
 * Parcelable pairing of a fleet-list page request with its UI state. The request is written first
 * and the UI second, and Creator reads them back in that same order.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage

data class MRTFleetListPage(
    override val request: MRTFleetListPageRequest,
    override val ui: MRTFleetListPageUI,
) : MRTBasePage<MRTFleetListPageRequest, MRTFleetListPageUI>() {

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * No marker or length separates the two parts, so each part's reader must consume exactly what
     * its writer produced.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<MRTFleetListPage> {
        override fun createFromParcel(parcel: Parcel) = MRTFleetListPage(
            request = MRTFleetListPageRequest.CREATOR.createFromParcel(parcel),
            ui = MRTFleetListPageUI.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTFleetListPage>(size)
    }
}
