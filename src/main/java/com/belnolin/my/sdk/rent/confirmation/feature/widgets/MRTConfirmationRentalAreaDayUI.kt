/*
 * Holds the title, icon and right-hand text of the rental-area day widget and parcels them as
 * three strings in declaration order.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationRentalAreaDayUI(
    val title: String,
    val icon: String,
    val rightText: String
) : MRTWidgetUI {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(icon)
            writeString(rightText)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRTConfirmationRentalAreaDayUI> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationRentalAreaDayUI =
                with(parcel) {
                    // The three reads map to title, icon and rightText only because writeToParcel
                    // wrote them in that order; a null read throws through the !! operator.
                    MRTConfirmationRentalAreaDayUI(
                            readString()!!,
                            readString()!!,
                            readString()!!
                    )
                }

        override fun newArray(size: Int): Array<MRTConfirmationRentalAreaDayUI?> = arrayOfNulls(size)
    }
}
