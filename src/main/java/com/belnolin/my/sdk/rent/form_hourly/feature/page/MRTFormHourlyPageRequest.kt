/*
 * Carries the chosen fleet and its fare into the hourly rental form page, and makes the pair
 * Parcelable so it can be passed between Android components. Both values are written straight into
 * one Parcel, with no tags or length markers between them.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFare
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetData

data class MRTFormHourlyPageRequest(
    val fleet: MRTChooseFleetData,
    val price: MRTFare
) : MRTPageRequest, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormHourlyPageRequest> =
            object : Parcelable.Creator<MRTFormHourlyPageRequest> {
                // Reads fleet first and price second, the same order writeToParcel uses; swapping
                // either side would make each creator read the other's bytes.
                override fun createFromParcel(parcel: Parcel) = MRTFormHourlyPageRequest(
                    fleet = MRTChooseFleetData.CREATOR.createFromParcel(parcel),
                    price = MRTFare.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<MRTFormHourlyPageRequest?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    /**
     * The flags are passed on unchanged, so each nested value decides how to treat them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        fleet.writeToParcel(dest, flags)
        price.writeToParcel(dest, flags)
    }
}
