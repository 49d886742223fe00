/*
 * Routes a warning payment widget to the fragment's renderWarningPaymentWidget each time this
 * function value is called.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTWarningPaymentWidget

internal class RenderWarningPaymentWidgetFunction(private val fragment: CityShuttleConfirmPaymentFragment) : (MSTWarningPaymentWidget) -> Unit by {
    fragment.renderWarningPaymentWidget(it)
}
