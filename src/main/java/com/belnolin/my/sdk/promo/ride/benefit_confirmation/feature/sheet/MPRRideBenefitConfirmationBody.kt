/*
 * Wraps the confirmation sheet's action buttons so the body can be written to an Android Parcel
 * and rebuilt from it. Both directions delegate to the buttons widget's own parcel code, so the
 * body's parcel layout is exactly that widget's layout.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget.MPRRideConfirmationButtonsWidget

data class MPRRideBenefitConfirmationBody(
    val actionButtons: MPRRideConfirmationButtonsWidget,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            actionButtons.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitConfirmationBody> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitConfirmationBody {
            return MPRRideBenefitConfirmationBody(
                actionButtons = MPRRideConfirmationButtonsWidget.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<MPRRideBenefitConfirmationBody?> = arrayOfNulls(size)
    }
}
