/*
 * Forwards a chosen SupportedPaymentMethod to the fragment's onPaymentMethodSelected, so a plain
 * function-typed slot can drive the fragment.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod

class ActionToAddPaymentCallback(private val fragment: SubscriptionDetailFragment) :
    Function1<SupportedPaymentMethod, Unit> {
    override fun invoke(p1: SupportedPaymentMethod) {
        fragment.onPaymentMethodSelected(p1)
    }
}
