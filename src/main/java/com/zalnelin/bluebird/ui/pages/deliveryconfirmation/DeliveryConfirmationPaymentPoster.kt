/*
 * Function object that forwards each Boolean it receives to the given ProLiveData through
 * postValue.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.utils.ProLiveData

internal class DeliveryConfirmationPaymentPoster(
    private val receiver: ProLiveData<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        receiver.postValue(value)
    }
}
