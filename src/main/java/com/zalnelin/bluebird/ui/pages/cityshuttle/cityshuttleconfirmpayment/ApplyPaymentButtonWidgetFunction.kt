/*
 * Turns the fragment's payment button update into a function value: each call hands the unpaid
 * payment button widget to applyPaymentButtonWidget.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidPaymentButton.MSTUnpaidPaymentButtonWidget

internal class ApplyPaymentButtonWidgetFunction(private val fragment: CityShuttleConfirmPaymentFragment) : (MSTUnpaidPaymentButtonWidget) -> Unit by {
    fragment.applyPaymentButtonWidget(it)
}
