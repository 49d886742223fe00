/*
 * Decides whether a payment method cannot be used for an order, judging from its availability,
 * balance and remaining trips.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.shuttle.domain.order.MSTPaymentMethod
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class IsErrorPaymentUseCase : MSTBaseUseCase() {
    operator fun invoke(
        payment: MSTPaymentMethod,
        pickupCharges: Double,
        totalTrip: Int,
        isSubscription: Boolean,
        isOrganizationType: Boolean
    ): Boolean {
        if (isOrganizationType && payment.isCorporatePayment) return false
        // For example, a subscription with 3 remaining trips is an error when totalTrip is 4,
        // unless the order is an organization type.
        return !payment.available
                || (payment.balance < pickupCharges && payment.isEwallet.orFalse())
                || (isSubscription && !isOrganizationType && totalTrip > payment.remainingTrip)
    }
}
