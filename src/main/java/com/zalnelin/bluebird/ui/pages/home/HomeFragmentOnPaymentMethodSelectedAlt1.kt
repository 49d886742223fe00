/*
 * Wraps a HomeFragment as a function of SupportedPaymentMethod, and each call forwards the value
 * to onPaymentMethodSelected unchanged.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod

class HomeFragmentOnPaymentMethodSelectedAlt1(private val receiver: HomeFragment) : Function1<SupportedPaymentMethod, Unit> {
    override fun invoke(p1: SupportedPaymentMethod) {
        receiver.onPaymentMethodSelected(p1)
    }

}
