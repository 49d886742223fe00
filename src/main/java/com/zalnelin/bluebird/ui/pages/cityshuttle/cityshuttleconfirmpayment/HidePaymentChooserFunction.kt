/*
 * A no-argument function value that asks the fragment to hide its payment chooser widget.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

internal class HidePaymentChooserFunction(private val fragment: CityShuttleConfirmPaymentFragment) : () -> Unit by {
    fragment.hidePaymentChooserWidget()
}
