/*
 * Holds the Parcelable data for the modal, namely the missing amount and the two flags, plus a
 * click callback that is kept out of the parcel.
 */
package com.zalnelin.bluebird.ui.pages.modalcorporateinsufficient

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalCorporateInsufficientParam(
    val insufficientAmount: Double = 0.0,
    val isInsufficientBalance: Boolean = false,
    val isInsufficientTrip: Boolean = false
) : Parcelable {
    /**
     * Not written to the parcel, so a copy read back from a parcel holds the empty default.
     */
    @IgnoredOnParcel
    var onChangePayment: () -> Unit = { }
}
