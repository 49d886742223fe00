/*
 * Adapts a HomeFragment into a one-argument callback that passes the chosen SupportedPaymentMethod
 * straight to onPaymentMethodSelected.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod

class HomeFragmentOnPaymentMethodSelected(private val receiver: HomeFragment) : Function1<SupportedPaymentMethod, Unit> {
    override fun invoke(p1: SupportedPaymentMethod) {
        receiver.onPaymentMethodSelected(p1)
    }

}
