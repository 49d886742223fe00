/*
 * Feeds order trip info into the payment trip summary widget's applyUI on every invocation, and
 * the target widget is fixed at construction.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.common.widget.orderTripInfo.MSTOrderTripInfoWidget
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets.ShuttlePaymentTripSummaryWidget

internal class ApplyTabTripSummaryUi(private val tripSummary: ShuttlePaymentTripSummaryWidget) : (MSTOrderTripInfoWidget) -> Unit by {
    tripSummary.applyUI(it)
}
