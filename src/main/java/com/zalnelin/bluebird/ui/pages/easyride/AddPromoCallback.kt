/*
 * Function object that forwards each no-argument call to the fragment's actionToAddPromoFragment.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class AddPromoCallback(private val receiver: EasyRideFragment) : () -> Unit {
    override fun invoke() {
        receiver.actionToAddPromoFragment()
    }

}
