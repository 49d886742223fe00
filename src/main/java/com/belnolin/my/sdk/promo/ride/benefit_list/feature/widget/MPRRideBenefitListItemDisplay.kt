/*
 * Holds all the text for one ride benefit list item, including icon references, header, title,
 * description, subtitle, badge, caption and three button labels, and moves it through a Parcel as
 * twelve plain strings. Nothing in the parcel marks where one field ends and the next begins, so
 * the values line up only by position. Adding, removing or reordering a field means changing the
 * constructor, the parameter list and writeToParcel together.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

data class MPRRideBenefitListItemDisplay(
    val icon: String,
    val iconDescription: String,
    val header: String,
    val title: String,
    val description: String,
    val subtitleIcon: String,
    val subtitle: String,
    val badge: String,
    val caption: String,
    val cancelButtonText: String,
    val applyButtonText: String,
    val disableButtonText: String
) : MPRWidgetUI, Parcelable {
    /**
     * Reads the twelve strings in declaration order; a null string in any slot makes its non-null
     * assertion throw and stops the rebuild.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The writes follow declaration order so they match the reads in the Parcel constructor; for
     * example, writing caption before badge would swap those two values after unparceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(iconDescription)
        parcel.writeString(header)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(subtitleIcon)
        parcel.writeString(subtitle)
        parcel.writeString(badge)
        parcel.writeString(caption)
        parcel.writeString(cancelButtonText)
        parcel.writeString(applyButtonText)
        parcel.writeString(disableButtonText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListItemDisplay> {
        override fun createFromParcel(parcel: Parcel) = MPRRideBenefitListItemDisplay(parcel)

        override fun newArray(size: Int): Array<MPRRideBenefitListItemDisplay?> = arrayOfNulls(size)
    }
}
