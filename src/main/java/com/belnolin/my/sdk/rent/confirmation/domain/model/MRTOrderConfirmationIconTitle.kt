/*
 * Pairs a nullable icon with its title and parcels the two strings in that order.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An icon with its text, such as a fleet's passenger or luggage capacity.
 */
data class MRTOrderConfirmationIconTitle(
    val icon: String?,
    val title: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MRTOrderConfirmationIconTitle> {
        override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationIconTitle = MRTOrderConfirmationIconTitle(parcel)

        override fun newArray(size: Int): Array<MRTOrderConfirmationIconTitle?> = arrayOfNulls(size)
    }

    /**
     * Reads icon and then title, matching writeToParcel. Null strings come back as null.
     */
    private constructor(parcel: Parcel) : this(
        icon = parcel.readString(),
        title = parcel.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
    }
}
