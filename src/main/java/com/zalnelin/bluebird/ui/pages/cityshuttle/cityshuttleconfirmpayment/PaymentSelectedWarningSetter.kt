/*
 * Callable object that writes each warning payment widget it receives into the given ProLiveData,
 * so it can serve wherever a (MSTWarningPaymentWidget) -> Unit callback is expected.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTWarningPaymentWidget
import com.zalnelin.bluebird.utils.ProLiveData

internal class PaymentSelectedWarningSetter(
    private val receiver: ProLiveData<MSTWarningPaymentWidget>
) : (MSTWarningPaymentWidget) -> Unit {
    override fun invoke(it: MSTWarningPaymentWidget) {
        receiver.set(it)
    }
}
