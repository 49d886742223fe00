/*
 * A function value that hands a confirmation payment page model to the fragment's renderPage on
 * each call.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.page.MSTConfirmationPaymentPage

internal class RenderPageFunction(private val fragment: CityShuttleConfirmPaymentFragment) : (MSTConfirmationPaymentPage) -> Unit by {
    fragment.renderPage(it)
}
