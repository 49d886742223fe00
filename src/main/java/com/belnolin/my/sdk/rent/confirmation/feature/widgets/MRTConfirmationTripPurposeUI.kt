/*
 * Holds the icon, title and placeholder strings for the trip purpose entry. It flattens them into
 * an Android Parcel as three strings, which the nested Creator reads back in the same order.
 * CREATOR exposes that Creator to the platform's Parcelable lookup.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationTripPurposeUI(
    val icon: String,
    val title: String,
    val placeholder: String
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(placeholder)
    }

    class Creator : Parcelable.Creator<MRTConfirmationTripPurposeUI> {
        /**
         * Reads the fields in write order. Each !! turns a null string in the parcel into a
         * NullPointerException rather than a nullable field.
         */
        override fun createFromParcel(parcel: Parcel): MRTConfirmationTripPurposeUI =
            MRTConfirmationTripPurposeUI(
                icon = parcel.readString()!!,
                title = parcel.readString()!!,
                placeholder = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<MRTConfirmationTripPurposeUI?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationTripPurposeUI> = Creator()
    }
}
