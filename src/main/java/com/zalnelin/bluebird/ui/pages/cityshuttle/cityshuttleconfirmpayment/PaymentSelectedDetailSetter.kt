/*
 * Callable object that stores each detail payment widget it receives into the given ProLiveData,
 * so widget results can be passed as an ordinary function-typed callback.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentWidget
import com.zalnelin.bluebird.utils.ProLiveData

internal class PaymentSelectedDetailSetter(
    private val receiver: ProLiveData<MSTDetailPaymentWidget>
) : (MSTDetailPaymentWidget) -> Unit {
    override fun invoke(it: MSTDetailPaymentWidget) {
        receiver.set(it)
    }
}
