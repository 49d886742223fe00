/*
 * Forwards each OrderDetail to handleSubmitFeedback on the receiver, which must be an
 * OrderDetailFragment or the call throws ClassCastException.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.data.order.models.OrderDetail

internal class HandleSubmitFeedbackReference(private val receiver: Any) : (OrderDetail) -> Unit {
    override fun invoke(orderDetail: OrderDetail) =
        (receiver as OrderDetailFragment).handleSubmitFeedback(orderDetail)
}
