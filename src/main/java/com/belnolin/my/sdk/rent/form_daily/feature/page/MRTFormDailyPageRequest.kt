/*
 * Carries the chosen fleet and its fare into the daily form page as a parcelable request. Both
 * parts are written straight into the same Parcel with no type tags or lengths, so the reader must
 * call their creators in the same order.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFare
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetData

data class MRTFormDailyPageRequest(
    val fleet: MRTChooseFleetData,
    val price: MRTFare,
) : MRTPageRequest {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fleet goes first, then price. createFromParcel below depends on this order, and changing it
     * on only one side would misread every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        fleet.writeToParcel(dest, flags)
        price.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyPageRequest> =
            object : Parcelable.Creator<MRTFormDailyPageRequest> {
                override fun createFromParcel(parcel: Parcel): MRTFormDailyPageRequest {
                    return MRTFormDailyPageRequest(
                        fleet = MRTChooseFleetData.CREATOR.createFromParcel(parcel),
                        price = MRTFare.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<MRTFormDailyPageRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
