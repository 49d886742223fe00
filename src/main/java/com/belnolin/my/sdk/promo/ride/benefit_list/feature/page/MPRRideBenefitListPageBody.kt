/*
 * Wraps one benefit list widget as a parcelable page body. Its parcel form is just the widget's
 * own parcel data, with no header or null marker around it.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListWidget

data class MPRRideBenefitListPageBody(
    var benefitList: MPRRideBenefitListWidget
) : Parcelable {
    constructor(parcel: Parcel) : this(
        MPRRideBenefitListWidget.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        benefitList.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListPageBody> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitListPageBody =
            MPRRideBenefitListPageBody(parcel)

        override fun newArray(size: Int): Array<MPRRideBenefitListPageBody?> =
            arrayOfNulls(size)
    }
}
