/*
 * A function value that passes a trip purpose widget to the fragment's renderTripPurposeWidget on
 * every invocation and returns nothing.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTTripPurposeWidget

internal class RenderTripPurposeWidgetFunction(private val fragment: CityShuttleConfirmPaymentFragment) : (MSTTripPurposeWidget) -> Unit by {
    fragment.renderTripPurposeWidget(it)
}
