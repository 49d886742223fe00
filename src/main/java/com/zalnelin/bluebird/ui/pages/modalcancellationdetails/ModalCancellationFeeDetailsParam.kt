/*
 * Parcelable argument pairing the order with its cancellation fee.
 */
package com.zalnelin.bluebird.ui.pages.modalcancellationdetails

import android.os.Parcelable
import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import com.zalnelin.bluebird.data.order.models.OrderDetail
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalCancellationFeeDetailsParam(
    val orderDetail: OrderDetail,
    val cancellationFee: CancellationFee
) : Parcelable {
    /**
     * Declared in the body, so parcelize leaves it out, and after unparceling it is the empty
     * default.
     */
    val onButtonClicked: () -> Unit = {}
}
