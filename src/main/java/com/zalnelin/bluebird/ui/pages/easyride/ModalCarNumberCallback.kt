/*
 * Function object that forwards each no-argument call to the fragment's actionToModalCarNumber.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class ModalCarNumberCallback(private val receiver: EasyRideFragment) : () -> Unit {
    override fun invoke() {
        receiver.actionToModalCarNumber()
    }

}
