/*
 * Parcelable order id and refund fee for the cancel screen, with a confirm callback held only in
 * memory.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleconfirmationcancel

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalShuttleConfirmationCancelParam(
    val orderId: Long = 0,
    val refundFee: Double = 0.0,
) : Parcelable {

    /**
     * Left out of the parcel, so a copy rebuilt from one holds the no-op default.
     */
    @IgnoredOnParcel
    var onConfirmClicked: () -> Unit = {}
}
