/*
 * Pairs a ride benefit list page request with its page UI so the whole page can be passed through
 * an Android Parcel. Writing chains the two parts with the request first and the UI second.
 * createFromParcel rebuilds them in that same order through each type's CREATOR, so changing the
 * order on one side alone breaks reading.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.page.MPRBasePage

data class MPRRidePageBenefitList(
    override val request: MPRRideBenefitListPageRequest,
    override val ui: MPRRideBenefitListPageUI
) : MPRBasePage<MPRRideBenefitListPageRequest, MPRRideBenefitListPageUI>() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MPRRidePageBenefitList> = object : Parcelable.Creator<MPRRidePageBenefitList> {
            override fun createFromParcel(parcel: Parcel) = MPRRidePageBenefitList(
                request = MPRRideBenefitListPageRequest.CREATOR.createFromParcel(parcel),
                ui = MPRRideBenefitListPageUI.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<MPRRidePageBenefitList>(size)
        }
    }
}
