/*
 * Sends each unpaid order widget to the fragment's renderWidget, and the function type's invoke is
 * implemented by delegating to the lambda.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrder.MSTUnpaidOrderWidget

internal class RenderWidgetFunction(private val fragment: CityShuttleConfirmPaymentFragment) : (MSTUnpaidOrderWidget) -> Unit by {
    fragment.renderWidget(it)
}
