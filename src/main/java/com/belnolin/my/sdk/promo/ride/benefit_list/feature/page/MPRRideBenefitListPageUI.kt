/*
 * Holds the UI state of the ride benefit list page: a toolbar widget, a page body and a set of
 * error messages. It writes this state into an Android Parcel by passing the same parcel to each
 * part in turn. writeToParcel and CREATOR must handle the parts in the same order (toolbar, body,
 * error messages), because a Parcel stores no field names and each reader takes exactly what its
 * writer put there.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.page.MPRPageUI
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListToolbarWidget

data class MPRRideBenefitListPageUI(
    var toolbar: MPRRideBenefitListToolbarWidget,
    var body: MPRRideBenefitListPageBody,
    val errorMessages: MPRRideBenefitListErrorMessages = MPRRideBenefitListErrorMessages()
) : MPRPageUI {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        toolbar.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
        errorMessages.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MPRRideBenefitListPageUI> = object : Parcelable.Creator<MPRRideBenefitListPageUI> {
            override fun createFromParcel(parcel: Parcel) = MPRRideBenefitListPageUI(
                toolbar = MPRRideBenefitListToolbarWidget.CREATOR.createFromParcel(parcel),
                body = MPRRideBenefitListPageBody.CREATOR.createFromParcel(parcel),
                errorMessages = MPRRideBenefitListErrorMessages.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<MPRRideBenefitListPageUI>(size)
        }
    }
}
