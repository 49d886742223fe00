/*
 * Holds an optional icon, title and description for a contact entry and moves them through a
 * Parcel as three strings, with CREATOR delegating to the private constructor.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTOrderConfirmationContact(
    val icon: String?,
    val title: String?,
    val description: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MRTOrderConfirmationContact> {
        override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationContact {
            return MRTOrderConfirmationContact(parcel)
        }

        override fun newArray(size: Int): Array<MRTOrderConfirmationContact?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        icon = parcel.readString(),
        title = parcel.readString(),
        description = parcel.readString()
    )

    override fun describeContents() = 0

    /**
     * The order icon, title, description must match the constructor's reads, because the Parcel
     * keeps only the values in sequence; each one may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(description)
    }
}
