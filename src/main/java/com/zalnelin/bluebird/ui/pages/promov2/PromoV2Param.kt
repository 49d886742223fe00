/*
 * Navigation argument for the promo screen. It carries the index of the tab to open, where -1
 * means none, and whether the subscription coach mark shows. Its fields are mutable so a caller
 * can clear the tab request after using it. Parcelling writes two ints in a fixed order.
 */
package com.zalnelin.bluebird.ui.pages.promov2

import android.os.Parcel
import android.os.Parcelable

data class PromoV2Param(
    var promoTabActive: Int = -1,
    var isSubscriptionShowingCoachMark: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(promoTabActive)
        // The Boolean is parcelled as an int, 1 or 0.
        parcel.writeInt(if (isSubscriptionShowingCoachMark) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromoV2Param> {
        /**
         * Reads must follow the write order: tab index first, then the flag, where any nonzero
         * value means true.
         */
        override fun createFromParcel(parcel: Parcel): PromoV2Param =
            PromoV2Param(parcel.readInt(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<PromoV2Param?> =
            arrayOfNulls(size)
    }

}
