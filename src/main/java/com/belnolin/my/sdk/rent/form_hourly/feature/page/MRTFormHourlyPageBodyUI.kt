/*
 * Groups four widgets of the hourly form body and moves them through a Parcel. Each widget adds
 * its own data in a fixed sequence, and the creator rebuilds them by calling each widget's creator
 * in that same sequence. Nothing such as tags or lengths separates the widgets in the stream.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTDropoffLocationWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPaymentSummaryWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPickupLocationWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormHourlyPageBodyUI(
    val fleetSummary: MRTFleetSummaryWidget,
    val pickupLocation: MRTPickupLocationWidget,
    val dropOffLocation: MRTDropoffLocationWidget,
    val paymentSummary: MRTPaymentSummaryWidget
) : MRTWidgetUI {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order fleet, pickup, drop-off, payment must match createFromParcel, so adding or
     * reordering a widget means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fleetSummary.writeToParcel(parcel, flags)
        pickupLocation.writeToParcel(parcel, flags)
        dropOffLocation.writeToParcel(parcel, flags)
        paymentSummary.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<MRTFormHourlyPageBodyUI> {
        override fun createFromParcel(parcel: Parcel): MRTFormHourlyPageBodyUI {
            // Each nested creator moves the shared parcel position forward, so a widget that reads
            // more or less than it wrote shifts every widget read after it.
            return MRTFormHourlyPageBodyUI(
                MRTFleetSummaryWidget.CREATOR.createFromParcel(parcel),
                MRTPickupLocationWidget.CREATOR.createFromParcel(parcel),
                MRTDropoffLocationWidget.CREATOR.createFromParcel(parcel),
                MRTPaymentSummaryWidget.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTFormHourlyPageBodyUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormHourlyPageBodyUI> = Creator()
    }
}
