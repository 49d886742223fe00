/*
 * Forwards a detail payment widget to the fragment's renderPaymentWidget, with the fragment
 * captured once when the instance is created.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentWidget

internal class RenderPaymentWidgetFunction(private val fragment: CityShuttleConfirmPaymentFragment) : (MSTDetailPaymentWidget) -> Unit by {
    fragment.renderPaymentWidget(it)
}
