/*
 * Callable object that stores each counter widget it receives into the given ProLiveData through
 * set. The holder's type allows null, but invoke is only ever given a non-null widget.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter.MSTUnpaidOrderCounterWidget
import com.zalnelin.bluebird.utils.ProLiveData

internal class CounterWidgetSetter(
    private val receiver: ProLiveData<MSTUnpaidOrderCounterWidget?>
) : (MSTUnpaidOrderCounterWidget) -> Unit {
    override fun invoke(it: MSTUnpaidOrderCounterWidget) {
        receiver.set(it)
    }
}
