/*
 * Suspend function object returning the Boolean result of the view model's getMySubscriptions
 * call.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlinx.coroutines.CoroutineScope

internal class SubscriptionDeferredFetch(
    private val model: DeliveryConfirmationViewModel
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return model.getMySubscriptions()
    }
}
