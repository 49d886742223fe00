/*
 * Passes each GenericErrorResponse to handleGenericError on the receiver, which is cast to
 * OrderDetailFragment on every call and throws ClassCastException otherwise.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

internal class HandleGenericErrorReference(private val receiver: Any) :
    (GenericErrorResponse) -> Unit {
    override fun invoke(genericErrorResponse: GenericErrorResponse) =
        (receiver as OrderDetailFragment).handleGenericError(genericErrorResponse)
}
