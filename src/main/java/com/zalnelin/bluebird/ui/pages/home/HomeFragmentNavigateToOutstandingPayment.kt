/*
 * Adapts a HomeFragment into a no-argument callback that calls navigateToOutstandingPayment on it.
 */
package com.zalnelin.bluebird.ui.pages.home

class HomeFragmentNavigateToOutstandingPayment(private val receiver: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.navigateToOutstandingPayment()
    }

}
