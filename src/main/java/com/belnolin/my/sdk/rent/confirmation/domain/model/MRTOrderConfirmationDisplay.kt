/*
 * Carries all the optional sections of an order confirmation screen as one value that can be
 * passed through an Android Parcel, for example inside a Bundle. Writing and reading share one
 * layout. For each of the fourteen fields, in declaration order, the parcel holds an int flag of 1
 * followed by that field's own parcel data, or just a flag of 0 when the field is null.
 * writeToParcel produces this layout and CREATOR.createFromParcel consumes it in the same
 * sequence, so the two must always change together.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment

/**
 * Every field is nullable, so any section may be missing; a null field takes one int in the parcel
 * and is read back as null.
 */
data class MRTOrderConfirmationDisplay(
    val refundPolicy: MRTOrderConfirmationRefundPolicy?,
    val fleet: MRTOrderConfirmationFleet?,
    val paymentDetails: MRTOrderConfirmationPaymentDetails?,
    val overtimeFee: MRTOrderConfirmationOvertimeFee?,
    val summary: MRTOrderConfirmationSummary?,
    val pickup: MRTOrderConfirmationLocation?,
    val dropoff: MRTOrderConfirmationLocation?,
    val contact: MRTOrderConfirmationContact?,
    val scheduleArea: MRTOrderConfirmationScheduleArea?,
    val payment: MRTPayment?,
    val promoButton: MRTOrderConfirmationPromoButton?,
    val toast: MRTOrderConfirmationToast?,
    val button: MRTOrderConfirmationButton?,
    val snackBar: MRTOrderConfirmationSnackBar?,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * when it rebuilds this object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MRTOrderConfirmationDisplay> =
            object : Parcelable.Creator<MRTOrderConfirmationDisplay> {
                // Named arguments are evaluated in the order written, so each flag read is
                // followed at once by that field's payload. Reordering these lines, or the writes
                // below, shifts every later read and mixes up fields. pickup and dropoff both use
                // the location creator and are told apart only by their position. The
                // parcelableCreator calls look up the CREATOR of the given type.
                override fun createFromParcel(parcel: Parcel) = MRTOrderConfirmationDisplay(
                    refundPolicy = if (parcel.readInt() == 0) null else parcelableCreator<MRTOrderConfirmationRefundPolicy>().createFromParcel(parcel),
                    fleet = if (parcel.readInt() == 0) null else MRTOrderConfirmationFleet.CREATOR.createFromParcel(parcel),
                    paymentDetails = if (parcel.readInt() == 0) null else parcelableCreator<MRTOrderConfirmationPaymentDetails>().createFromParcel(parcel),
                    overtimeFee = if (parcel.readInt() == 0) null else parcelableCreator<MRTOrderConfirmationOvertimeFee>().createFromParcel(parcel),
                    summary = if (parcel.readInt() == 0) null else MRTOrderConfirmationSummary.CREATOR.createFromParcel(parcel),
                    pickup = if (parcel.readInt() == 0) null else MRTOrderConfirmationLocation.CREATOR.createFromParcel(parcel),
                    dropoff = if (parcel.readInt() == 0) null else MRTOrderConfirmationLocation.CREATOR.createFromParcel(parcel),
                    contact = if (parcel.readInt() == 0) null else MRTOrderConfirmationContact.CREATOR.createFromParcel(parcel),
                    scheduleArea = if (parcel.readInt() == 0) null else parcelableCreator<MRTOrderConfirmationScheduleArea>().createFromParcel(parcel),
                    payment = if (parcel.readInt() == 0) null else MRTPayment.CREATOR.createFromParcel(parcel),
                    promoButton = if (parcel.readInt() == 0) null else parcelableCreator<MRTOrderConfirmationPromoButton>().createFromParcel(parcel),
                    toast = if (parcel.readInt() == 0) null else MRTOrderConfirmationToast.CREATOR.createFromParcel(parcel),
                    button = if (parcel.readInt() == 0) null else MRTOrderConfirmationButton.CREATOR.createFromParcel(parcel),
                    snackBar = if (parcel.readInt() != 0) parcelableCreator<MRTOrderConfirmationSnackBar>().createFromParcel(
                        parcel
                    ) else null
                )

                // Returns an array of nulls that the framework fills when it unparcels arrays of
                // this type.
                override fun newArray(size: kotlin.Int) = arrayOfNulls<MRTOrderConfirmationDisplay>(size)
            }
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents() = 0

    /**
     * Writes 1 before each present field and 0 in place of each null one. For example, a display
     * with only button set writes twelve 0s, then 1 and the button's data, then a final 0 for
     * snackBar.
     */
    override fun writeToParcel(dest: Parcel, flags: kotlin.Int) {
        refundPolicy?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        fleet?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        paymentDetails?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        overtimeFee?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        summary?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        pickup?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        dropoff?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        contact?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        scheduleArea?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        payment?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        promoButton?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        toast?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        button?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        // snackBar is written last to match its read, which tests for a nonzero flag rather than
        // zero; both forms read the same flag.
        snackBar?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
    }
}
