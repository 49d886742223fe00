/*
 * Bundles the confirmation screen's widgets into one parcelable model. writeToParcel writes the
 * four required widgets directly and puts an int flag before each of the two optional ones, 0 for
 * absent and 1 for present. createFromParcel reads them back in exactly the same sequence, so the
 * write and read order must change together.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationUI(
    val infoBanner: MRTConfirmationInfoBannerWidget,
    val vehicleCard: MRTConfirmationVehicleCardWidget,
    val paymentDetail: MRTConfirmationPaymentDetailWidget,
    val rentalExtension: MRTConfirmationRentalExtensionWidget?,
    val orderSummary: MRTConfirmationOrderSummaryWidget,
    val rentalAreaTimeline: MRTConfirmationRentalAreaTimelineWidget?
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        infoBanner.writeToParcel(parcel, flags)
        vehicleCard.writeToParcel(parcel, flags)
        paymentDetail.writeToParcel(parcel, flags)
        // The flag tells the reader whether widget bytes follow. For example, a null
        // rentalExtension writes just 0, and the next bytes belong to orderSummary.
        if (rentalExtension == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rentalExtension.writeToParcel(parcel, flags)
        }
        orderSummary.writeToParcel(parcel, flags)
        // Uses the same flag scheme as rentalExtension, written after orderSummary to match the
        // read order.
        if (rentalAreaTimeline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rentalAreaTimeline.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<MRTConfirmationUI> {
        /**
         * Any flag other than 0 is treated as present. A parcel produced by writeToParcel
         * therefore yields null exactly where the source field was null.
         */
        override fun createFromParcel(parcel: Parcel): MRTConfirmationUI =
            MRTConfirmationUI(
                infoBanner = MRTConfirmationInfoBannerWidget.CREATOR.createFromParcel(parcel),
                vehicleCard = MRTConfirmationVehicleCardWidget.CREATOR.createFromParcel(parcel),
                paymentDetail = MRTConfirmationPaymentDetailWidget.CREATOR.createFromParcel(parcel),
                rentalExtension = if (parcel.readInt() == 0) {
                    null
                } else {
                    MRTConfirmationRentalExtensionWidget.CREATOR.createFromParcel(parcel)
                },
                orderSummary = MRTConfirmationOrderSummaryWidget.CREATOR.createFromParcel(parcel),
                rentalAreaTimeline = if (parcel.readInt() == 0) {
                    null
                } else {
                    MRTConfirmationRentalAreaTimelineWidget.CREATOR.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<MRTConfirmationUI?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationUI> = Creator()
    }
}
