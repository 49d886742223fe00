/*
 * Triggers the view model's refreshPage each time this action is invoked.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

class RefreshPageViewModelAction(private val viewModel: RideHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshPage()
    }
}
