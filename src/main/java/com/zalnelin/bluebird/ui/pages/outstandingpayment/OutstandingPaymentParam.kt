/*
 * Parcelable argument holding an order detail and a dialog-mode flag, plus callbacks set by the
 * caller.
 */
package com.zalnelin.bluebird.ui.pages.outstandingpayment

import android.os.Parcelable
import com.zalnelin.bluebird.data.order.models.OrderDetail
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OutstandingPaymentParam(
        val orderDetail: OrderDetail,
        val isDialogMode: Boolean = false
) : Parcelable {
    /**
     * Callbacks are not written to the parcel, so after restoring from a parcel they are the empty
     * defaults; being body properties, they are also outside equals and hashCode.
     */
    @IgnoredOnParcel
    var onButtonCSClicked: () -> Unit = {}
    @IgnoredOnParcel
    var onActionInfoSuccess: (String) -> Unit = {}
    @IgnoredOnParcel
    var onActionInfoError: (String) -> Unit = {}
    @IgnoredOnParcel
    var onUpdateCcClicked: () -> Unit = {}
}
