/*
 * Combines the fleet list page header and body into one page model. Parceling writes the header's
 * fields and then the body's fields into the same Parcel, with nothing between them.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI

data class MRTFleetListPageUI(
    val header: MRTFleetListPageHeader,
    val body: MRTFleetListPageBody,
) : MRTPageUI {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        header.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MRTFleetListPageUI> {
        /**
         * The header must be read before the body, as in writeToParcel, because each creator reads
         * its own fields from where the Parcel was left.
         */
        override fun createFromParcel(parcel: Parcel) = MRTFleetListPageUI(
            header = MRTFleetListPageHeader.CREATOR.createFromParcel(parcel),
            body = MRTFleetListPageBody.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTFleetListPageUI?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetListPageUI> = MRTFleetListPageUI.Creator()
    }
}
