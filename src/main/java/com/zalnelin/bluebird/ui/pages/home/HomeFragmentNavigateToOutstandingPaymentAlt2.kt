/*
 * Wraps a HomeFragment so invoking this object without arguments triggers its
 * navigateToOutstandingPayment.
 */
package com.zalnelin.bluebird.ui.pages.home

class HomeFragmentNavigateToOutstandingPaymentAlt2(private val receiver: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.navigateToOutstandingPayment()
    }

}
