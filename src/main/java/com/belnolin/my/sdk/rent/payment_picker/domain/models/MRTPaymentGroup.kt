/*
 * Holds a title and a list of MRTPayment cards. They are written to a Parcel as the title, a
 * count, then each card in list order, and Creator reads them back in that order.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentGroup(val title: String, val cards: List<MRTPayment>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(cards.size)
        cards.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentGroup> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentGroup> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentGroup {
            val title = parcel.readString()
            // The count sizes the list and bounds the loop; with 0 the loop is skipped and the
            // group has no cards.
            val cardsSize = parcel.readInt()
            val cards = ArrayList<MRTPayment>(cardsSize)
            for (i in 0 until cardsSize) {
                val card = MRTPayment.CREATOR.createFromParcel(parcel)
                cards.add(card)
            }
            // This throws NullPointerException if the title slot read back null.
            return MRTPaymentGroup(title!!, cards)
        }

        override fun newArray(size: Int): Array<MRTPaymentGroup?> {
            return arrayOfNulls(size)
        }
    }
}
