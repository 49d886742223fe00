/*
 * Parcelable request carrying a session id, optional pickup and dropoff places, an all-in flag,
 * the selected packages, an optional flight number and driver notes. writeToParcel and the Parcel
 * constructor must agree value by value. Nullable places get a 0/1 presence marker, the boolean is
 * stored as an int, and the package list is a size followed by each entry.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models.request

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace

data class MRTDailyPackageRequest(
    val sessionId: String,
    val pickup: MRTPlace?,
    val dropoff: MRTPlace?,
    val allInPackages: Boolean,
    val selectedPackage: List<MRTSelectedPackage>,
    val flightNumber: String?,
    val driverNotes: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else MRTPlace.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MRTPlace.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        mutableListOf<MRTSelectedPackage>().apply {
            repeat(parcel.readInt()) { add(MRTSelectedPackage.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        if (pickup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pickup.writeToParcel(parcel, flags)
        }
        if (dropoff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dropoff.writeToParcel(parcel, flags)
        }
        // Stored as 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (allInPackages) 1 else 0)
        parcel.writeInt(selectedPackage.size)
        selectedPackage.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(flightNumber)
        parcel.writeString(driverNotes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTDailyPackageRequest> {
        override fun createFromParcel(parcel: Parcel): MRTDailyPackageRequest {
            return MRTDailyPackageRequest(parcel)
        }

        override fun newArray(size: Int): Array<MRTDailyPackageRequest?> {
            return arrayOfNulls(size)
        }
    }
}
