/*
 * Passes a passengers widget to the immutable passenger detail view's applyUI each time this
 * function value is called.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets.ShuttleImmutablePassengerDetailWidget

/**
 * The target view is captured once, when the instance is built.
 */
internal class ApplyTabPassengersUi(private val paymentPassenger: ShuttleImmutablePassengerDetailWidget) : (MSTPassengersWidget) -> Unit by {
    paymentPassenger.applyUI(it)
}
