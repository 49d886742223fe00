/*
 * Carries the selected payment's type, display name and identifier, and writes them to a Parcel
 * for navigation arguments.
 */
package com.zalnelin.bluebird.ui.pages.ewallettocash

import android.os.Parcel
import android.os.Parcelable

data class EwalletToCashParam(
    val paymentType: String,
    val paymentDisplay: String,
    val identifier: String
) : Parcelable {

    /**
     * The callback is not parcelled and is declared outside the constructor, so it is left out of
     * equals and copy, and a rebuilt instance gets the empty default.
     */
    var onClose: () -> Unit = {}

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentType)
        dest.writeString(paymentDisplay)
        dest.writeString(identifier)
    }

    companion object CREATOR : Parcelable.Creator<EwalletToCashParam> {
        /**
         * Reads the strings in the order writeToParcel wrote them; a null string fails on the
         * non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): EwalletToCashParam =
            EwalletToCashParam(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<EwalletToCashParam?> = arrayOfNulls(size)
    }
}
