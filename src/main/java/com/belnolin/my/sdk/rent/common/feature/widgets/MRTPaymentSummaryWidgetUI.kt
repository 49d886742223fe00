/*
 * Flattens a payment summary widget's display text and fare rows into an Android Parcel and
 * rebuilds it in the same field order. The order of writes in writeToParcel must match the order
 * of reads in Creator, since the parcel carries no field names. Only headerIcon and
 * totalStrikeThrough may be null.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentSummaryWidgetUI(
    val headerIcon: String?,
    val headerTitle: String,
    val totalAmount: String,
    val totalStrikeThrough: String?,
    val paymentDetailsLabel: String,
    val fareItems: List<MRTPaymentSummaryItemWidget>
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerIcon)
        dest.writeString(headerTitle)
        dest.writeString(totalAmount)
        dest.writeString(totalStrikeThrough)
        dest.writeString(paymentDetailsLabel)
        // The count comes before the rows so that createFromParcel knows how many item records to
        // read; for example, two fare items are written as 2 followed by two item records.
        dest.writeInt(fareItems.size)
        fareItems.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentSummaryWidgetUI> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentSummaryWidgetUI> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentSummaryWidgetUI {
            val headerIcon = parcel.readString()
            // The non-null assertion throws if this slot holds null, which writeToParcel does not
            // produce because headerTitle is a non-null type.
            val headerTitle = parcel.readString()!!
            val totalAmount = parcel.readString()!!
            val totalStrikeThrough = parcel.readString()
            val label = parcel.readString()!!
            val size = parcel.readInt()
            val items = ArrayList<MRTPaymentSummaryItemWidget>(size)
            repeat(size) { items.add(MRTPaymentSummaryItemWidget.CREATOR.createFromParcel(parcel)) }
            return MRTPaymentSummaryWidgetUI(headerIcon, headerTitle, totalAmount, totalStrikeThrough, label, items)
        }

        override fun newArray(size: Int): Array<MRTPaymentSummaryWidgetUI?> = arrayOfNulls(size)
    }
}
