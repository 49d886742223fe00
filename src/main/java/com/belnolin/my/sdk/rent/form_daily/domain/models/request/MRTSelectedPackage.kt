/*
 * Parcelable pair of package id and date, used as the elements of
 * MRTDailyPackageRequest.selectedPackage. Both strings are written and read in the same order, id
 * then date.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models.request

import android.os.Parcel
import android.os.Parcelable

data class MRTSelectedPackage(
    val id: String,
    val date: String
): Parcelable {
    /**
     * Both reads assert non-null, so a null string in the parcel throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTSelectedPackage> {
        override fun createFromParcel(parcel: Parcel): MRTSelectedPackage {
            return MRTSelectedPackage(parcel)
        }

        override fun newArray(size: Int): Array<MRTSelectedPackage?> {
            return arrayOfNulls(size)
        }
    }
}
