/*
 * One-argument callback that hands each RescheduleConfirmationInfoResponse to
 * handleRescheduleConfirmInfo; the receiver is cast to OrderDetailFragment at call time, so any
 * other type throws ClassCastException.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.data.order.response.RescheduleConfirmationInfoResponse

internal class HandleRescheduleConfirmInfoReference(private val receiver: Any) :
    (RescheduleConfirmationInfoResponse) -> Unit {
    override fun invoke(rescheduleConfirmationInfoResponse: RescheduleConfirmationInfoResponse) =
        (receiver as OrderDetailFragment).handleRescheduleConfirmInfo(rescheduleConfirmationInfoResponse)
}
