/*
 * Forwards a selected SupportedPaymentMethod to the wrapped HomeFragment's
 * onPaymentMethodSelected, so that method can be passed as a plain callback.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod

class HomeFragmentOnPaymentMethodSelectedWelcome(private val receiver: HomeFragment) : Function1<SupportedPaymentMethod, Unit> {
    override fun invoke(p1: SupportedPaymentMethod) {
        receiver.onPaymentMethodSelected(p1)
    }

}
