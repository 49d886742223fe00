/*
 * Callable object that forwards every toast it receives to the view model's showToast, so it fits
 * any (MFDToastUI) -> Unit callback slot.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI

internal class CancelOrderShowToast(
    private val receiver: CityShuttleConfirmPaymentViewModel
) : (MFDToastUI) -> Unit {
    override fun invoke(it: MFDToastUI) {
        receiver.showToast(it)
    }
}
