/*
 * Passes each GenericErrorResponse it receives, unchanged, to the held fragment's
 * handleGenericError method.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

class HandleGenericErrorCallback(private val fragment: SubscriptionDetailFragment) :
    Function1<GenericErrorResponse, Unit> {
    override fun invoke(p1: GenericErrorResponse) {
        fragment.handleGenericError(p1)
    }
}
