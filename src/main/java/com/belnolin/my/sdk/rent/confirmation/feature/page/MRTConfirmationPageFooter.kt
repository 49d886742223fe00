/*
 * Parcels the lower area of the confirmation page: a snack bar and a promo that may be absent, and
 * a trip purpose, payment method and pay button that are always present. writeToParcel and the
 * creator go through the five fields in the same fixed order, with a 0/1 int marker ahead of each
 * nullable one. A Parcel carries no field names, so any reordering or new field must be applied to
 * both sides in exactly the same way.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPayButtonWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPaymentMethodWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationPromoWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationSnackBarWidget
import com.belnolin.my.sdk.rent.confirmation.feature.widgets.MRTConfirmationTripPurposeWidget

data class MRTConfirmationPageFooter(
    val snackBar: MRTConfirmationSnackBarWidget?,
    val tripPurpose: MRTConfirmationTripPurposeWidget,
    val paymentMethod: MRTConfirmationPaymentMethodWidget,
    val promo: MRTConfirmationPromoWidget?,
    val payButton: MRTConfirmationPayButtonWidget
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present snack bar is preceded by marker 1, and a null one is written as a lone 0. For
        // example, snackBar = null with a promo set writes 0, trip purpose, payment method, 1,
        // promo, pay button.
        snackBar?.let { 
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        tripPurpose.writeToParcel(dest, flags)
        paymentMethod.writeToParcel(dest, flags)
        promo?.let { 
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        payButton.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationPageFooter>

        init {
            CREATOR = object : Parcelable.Creator<MRTConfirmationPageFooter> {

                override fun createFromParcel(parcel: Parcel): MRTConfirmationPageFooter {
                    // Each readInt consumes the marker written before a nullable field. The first
                    // marker belongs to snackBar, and the second, read after payment method,
                    // belongs to promo.
                    return MRTConfirmationPageFooter(
                        if (parcel.readInt() == 0) null
                        else MRTConfirmationSnackBarWidget.CREATOR.createFromParcel(parcel),
                        MRTConfirmationTripPurposeWidget.CREATOR.createFromParcel(parcel),
                        MRTConfirmationPaymentMethodWidget.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null
                        else MRTConfirmationPromoWidget.CREATOR.createFromParcel(parcel),
                        MRTConfirmationPayButtonWidget.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTConfirmationPageFooter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
