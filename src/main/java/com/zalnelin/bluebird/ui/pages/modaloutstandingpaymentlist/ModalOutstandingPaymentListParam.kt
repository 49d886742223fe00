package com.zalnelin.bluebird.ui.pages.modaloutstandingpaymentlist

import android.os.Parcelable
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Holds the payment list for the page plus two callbacks. Only paymentList is written to a Parcel;
 * the callbacks are excluded, so a restored copy falls back to the no-op defaults.
 */
@Parcelize
data class ModalOutstandingPaymentListParam(
    val paymentList: List<MPMOutstanding> = emptyList()
) : Parcelable {
    @IgnoredOnParcel
    var onItemSelected: (item: MPMOutstanding) -> Unit = {}
    @IgnoredOnParcel
    var onAddPayment:() -> Unit = {}
}
