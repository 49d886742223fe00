/*
 * Adapts a HomeFragment into a parameterless function whose every call runs
 * navigateToOutstandingPayment.
 */
package com.zalnelin.bluebird.ui.pages.home

class HomeFragmentNavigateToOutstandingPaymentAlt1(private val receiver: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.navigateToOutstandingPayment()
    }

}
