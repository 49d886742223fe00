/*
 * Function object that calls refreshPage on the held fragment, not the view model.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class RefreshPageFragmentCallback(private val receiver: EasyRideFragment) : () -> Unit {
    override fun invoke() {
        receiver.refreshPage()
    }

}
