/*
 * A no-argument function value that forwards each call to the view model's onReorder.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

internal class OnReorderAction(private val viewModel: CityShuttleConfirmPaymentViewModel) : () -> Unit by {
    viewModel.onReorder()
}
