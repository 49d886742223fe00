/*
 * Holds the icon, title and chevron icon shown by the promo widget and writes them to a Parcel as
 * three strings in that order, which CREATOR reads back by position.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationPromoUI(
    val icon: String?,
    val title: String,
    val chevronIcon: String
) : MRTWidgetUI {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(icon)
            writeString(title)
            writeString(chevronIcon)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRTConfirmationPromoUI> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationPromoUI = with(parcel) {
            // Only icon may come back null; a null read for title or chevron throws a
            // NullPointerException through the !! operator.
            MRTConfirmationPromoUI(readString(), readString()!!, readString()!!)
        }

        override fun newArray(size: Int): Array<MRTConfirmationPromoUI?> = arrayOfNulls(size)
    }
}
