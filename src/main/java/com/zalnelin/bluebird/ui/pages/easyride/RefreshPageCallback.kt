/*
 * Function object that calls refreshPage on the held view model, not the fragment.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class RefreshPageCallback(private val receiver: EasyRideViewModel) : () -> Unit {
    override fun invoke() {
        receiver.refreshPage()
    }

}
