/*
 * Carries an order's outstanding-payment values, mostly strings, and moves them between Android
 * components as a Parcelable. UI code receives the values through applyWidgetUI, which passes each
 * field to its own callback. writeToParcel and createFromParcel must handle the same 26 values in
 * the same sequence, because a Parcel has no field names and holds only a stream of values that is
 * read back in the order it was written. Only promoCode may be null, and only
 * promoNotEligibleAlert is not a string.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class it gets equals, hashCode, copy and toString over all 26 constructor properties,
 * so two instances with equal strings compare equal.
 */
data class MOROutstandingPayment(
    val totalOutstanding: String,
    val totalOutstandingLabel: String,
    val transactionDetailTitle: String,
    val paymentIcon: String,
    val paymentDisplayName: String,
    val paymentDisplayNameLabel: String,
    val fare: String,
    val fareLabel: String,
    val platformFeeStrikethrough: String,
    val platformFee: String,
    val platformFeeLabel: String,
    val overtimeFee: String,
    val overtimeFeeLabel: String,
    val extraFee: String,
    val extraFeeLabel: String,
    val discount: String,
    val discountLabel: String,
    val promoCode: String?,
    val promoNotEligibleAlert: Boolean,
    val totalAmount: String,
    val totalAmountLabel: String,
    val paidAmount: String,
    val sustainabilityFund: String,
    val sustainabilityFundLabel: String,
    val handlingFee: String,
    val handlingFeeLabel: String
) : Parcelable {
    /**
     * Takes one callback per property and calls each one exactly once with its value, so the
     * caller decides how each value is shown without reading the properties itself.
     */
    fun applyWidgetUI(
        totalOutstandingUI: (String) -> Unit,
        totalOutstandingLabelUI: (String) -> Unit,
        transactionDetailTitleUI: (String) -> Unit,
        paymentIconUI: (String) -> Unit,
        paymentDisplayNameUI: (String) -> Unit,
        paymentDisplayNameLabelUI: (String) -> Unit,
        fareUI: (String) -> Unit,
        fareLabelUI: (String) -> Unit,
        platformFeeStrikethroughUI: (String) -> Unit,
        platformFeeUI: (String) -> Unit,
        platformFeeLabelUI: (String) -> Unit,
        overtimeFeeUI: (String) -> Unit,
        overtimeFeeLabelUI: (String) -> Unit,
        extraFeeUI: (String) -> Unit,
        extraFeeLabelUI: (String) -> Unit,
        discountUI: (String) -> Unit,
        discountLabelUI: (String) -> Unit,
        promoCodeUI: (String?) -> Unit,
        promoNotEligibleAlertUI: (Boolean) -> Unit,
        totalAmountUI: (String) -> Unit,
        totalAmountLabelUI: (String) -> Unit,
        paidAmountUI: (String) -> Unit,
        sustainabilityFundUI: (String) -> Unit,
        sustainabilityFundLabelUI: (String) -> Unit,
        handlingFeeUI: (String) -> Unit,
        handlingFeeLabelUI: (String) -> Unit
    ) {
        // Callbacks run synchronously in property declaration order, so any callback that depends
        // on another's side effect will see only the earlier ones applied.
        totalOutstandingUI(totalOutstanding)
        totalOutstandingLabelUI(totalOutstandingLabel)
        transactionDetailTitleUI(transactionDetailTitle)
        paymentIconUI(paymentIcon)
        paymentDisplayNameUI(paymentDisplayName)
        paymentDisplayNameLabelUI(paymentDisplayNameLabel)
        fareUI(fare)
        fareLabelUI(fareLabel)
        platformFeeStrikethroughUI(platformFeeStrikethrough)
        platformFeeUI(platformFee)
        platformFeeLabelUI(platformFeeLabel)
        overtimeFeeUI(overtimeFee)
        overtimeFeeLabelUI(overtimeFeeLabel)
        extraFeeUI(extraFee)
        extraFeeLabelUI(extraFeeLabel)
        discountUI(discount)
        discountLabelUI(discountLabel)
        // The callback may receive null here, since promoCode is the only nullable property.
        promoCodeUI(promoCode)
        promoNotEligibleAlertUI(promoNotEligibleAlert)
        totalAmountUI(totalAmount)
        totalAmountLabelUI(totalAmountLabel)
        paidAmountUI(paidAmount)
        sustainabilityFundUI(sustainabilityFund)
        sustainabilityFundLabelUI(sustainabilityFundLabel)
        handlingFeeUI(handlingFee)
        handlingFeeLabelUI(handlingFeeLabel)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which fits because only
     * strings and an int are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format: createFromParcel reads positionally, so reordering,
     * adding or removing a line here without the same change there shifts every later value into
     * the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalOutstanding)
        dest.writeString(totalOutstandingLabel)
        dest.writeString(transactionDetailTitle)
        dest.writeString(paymentIcon)
        dest.writeString(paymentDisplayName)
        dest.writeString(paymentDisplayNameLabel)
        dest.writeString(fare)
        dest.writeString(fareLabel)
        dest.writeString(platformFeeStrikethrough)
        dest.writeString(platformFee)
        dest.writeString(platformFeeLabel)
        dest.writeString(overtimeFee)
        dest.writeString(overtimeFeeLabel)
        dest.writeString(extraFee)
        dest.writeString(extraFeeLabel)
        dest.writeString(discount)
        dest.writeString(discountLabel)
        // Parcel.writeString accepts null, so a missing promo code is written as null and read
        // back as null.
        dest.writeString(promoCode)
        // Parcel has no plain boolean writer before newer API levels, so the flag is stored as an
        // int: true is written as 1, and 1 != 0 reads back as true.
        dest.writeInt(if (promoNotEligibleAlert) 1 else 0)
        dest.writeString(totalAmount)
        dest.writeString(totalAmountLabel)
        dest.writeString(paidAmount)
        dest.writeString(sustainabilityFund)
        dest.writeString(sustainabilityFundLabel)
        dest.writeString(handlingFee)
        dest.writeString(handlingFeeLabel)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which is
     * where the Android framework looks for the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<MOROutstandingPayment> {
        /**
         * Reads values in the exact order writeToParcel wrote them. Each non-null property uses
         * !!, so a null read for any of them throws NullPointerException instead of building a
         * partial object.
         */
        override fun createFromParcel(parcel: Parcel): MOROutstandingPayment {
            return MOROutstandingPayment(
                totalOutstanding = parcel.readString()!!,
                totalOutstandingLabel = parcel.readString()!!,
                transactionDetailTitle = parcel.readString()!!,
                paymentIcon = parcel.readString()!!,
                paymentDisplayName = parcel.readString()!!,
                paymentDisplayNameLabel = parcel.readString()!!,
                fare = parcel.readString()!!,
                fareLabel = parcel.readString()!!,
                platformFeeStrikethrough = parcel.readString()!!,
                platformFee = parcel.readString()!!,
                platformFeeLabel = parcel.readString()!!,
                overtimeFee = parcel.readString()!!,
                overtimeFeeLabel = parcel.readString()!!,
                extraFee = parcel.readString()!!,
                extraFeeLabel = parcel.readString()!!,
                discount = parcel.readString()!!,
                discountLabel = parcel.readString()!!,
                promoCode = parcel.readString(),
                promoNotEligibleAlert = parcel.readInt() != 0,
                totalAmount = parcel.readString()!!,
                totalAmountLabel = parcel.readString()!!,
                paidAmount = parcel.readString()!!,
                sustainabilityFund = parcel.readString()!!,
                sustainabilityFundLabel = parcel.readString()!!,
                handlingFee = parcel.readString()!!,
                handlingFeeLabel = parcel.readString()!!
            )
        }

        /**
         * Used by the framework when unparcelling arrays; for size 3 it returns an array of three
         * null slots that are filled afterwards.
         */
        override fun newArray(size: Int): Array<MOROutstandingPayment?> {
            return arrayOfNulls(size)
        }
    }
}
