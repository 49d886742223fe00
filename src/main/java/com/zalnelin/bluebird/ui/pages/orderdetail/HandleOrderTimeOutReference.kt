/*
 * Forwards each RetryOrderTextResponse to handleOrderTimeOut on the receiver, which is cast to
 * OrderDetailFragment on every call and throws ClassCastException otherwise.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.data.order.response.RetryOrderTextResponse

internal class HandleOrderTimeOutReference(private val receiver: Any) :
    (RetryOrderTextResponse) -> Unit {
    override fun invoke(retryOrderTextResponse: RetryOrderTextResponse) =
        (receiver as OrderDetailFragment).handleOrderTimeOut(retryOrderTextResponse)
}
