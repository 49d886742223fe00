/*
 * One-argument callback that hands each SubmitRescheduleResponse to handleSubmitRescheduleOrder;
 * the receiver is cast to OrderDetailFragment at call time, so another type throws
 * ClassCastException.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.data.order.response.SubmitRescheduleResponse

internal class HandleSubmitRescheduleOrderReference(private val receiver: Any) :
    (SubmitRescheduleResponse) -> Unit {
    override fun invoke(submitRescheduleResponse: SubmitRescheduleResponse) =
        (receiver as OrderDetailFragment).handleSubmitRescheduleOrder(submitRescheduleResponse)
}
