/*
 * Callable object that writes each confirmation payment page it receives into the given
 * ProLiveData, so a page result can be delivered as a plain function callback.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.page.MSTConfirmationPaymentPage
import com.zalnelin.bluebird.utils.ProLiveData

internal class InitPagePageSetter(
    private val receiver: ProLiveData<MSTConfirmationPaymentPage>
) : (MSTConfirmationPaymentPage) -> Unit {
    override fun invoke(it: MSTConfirmationPaymentPage) {
        receiver.set(it)
    }
}
