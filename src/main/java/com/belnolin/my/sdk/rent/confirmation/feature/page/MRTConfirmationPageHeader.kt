/*
 * Carries the title of the confirmation page and parcels it as a single string.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.page

import android.os.Parcel
import android.os.Parcelable

data class MRTConfirmationPageHeader(val title: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationPageHeader>

        init {
            CREATOR = object : Parcelable.Creator<MRTConfirmationPageHeader> {

                override fun createFromParcel(parcel: Parcel): MRTConfirmationPageHeader {
                    // The !! throws if the string at this position is null. writeToParcel always
                    // writes a non-null title, so a null here means the data did not come from
                    // this class's writeToParcel.
                    return MRTConfirmationPageHeader(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<MRTConfirmationPageHeader?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
