/*
 * Suspend function object that triggers the view model's getSubscriptionListNativeDisplay and
 * returns no value.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlinx.coroutines.CoroutineScope

internal class SubscriptionNativeDisplayCheck(
    private val model: DeliveryConfirmationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.getSubscriptionListNativeDisplay()
    }
}
