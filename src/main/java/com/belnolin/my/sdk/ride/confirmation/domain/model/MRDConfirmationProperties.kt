/*
 * Carries one eligibility flag through a Parcel, encoded as an int: 1 for true and 0 for false.
 */
package com.belnolin.my.sdk.ride.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRDConfirmationProperties(
    val isEligibleToOrder: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEligibleToOrder) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MRDConfirmationProperties> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            MRDConfirmationProperties(
                readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MRDConfirmationProperties?> {
            return arrayOfNulls(size)
        }
    }

}
