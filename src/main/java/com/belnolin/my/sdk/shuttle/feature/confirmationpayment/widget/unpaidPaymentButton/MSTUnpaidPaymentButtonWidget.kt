/*
 * Models an unpaid-payment widget that kotlinx.serialization reads from JSON and Parcelize passes
 * between Android components; its one ui payload pairs an error icon with a payment button.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidPaymentButton

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The widget's only field is its ui payload, read from the JSON key ui.
 */
@Parcelize
@Serializable
data class MSTUnpaidPaymentButtonWidget(
    @SerialName("ui")
    val ui: MSTUnpaidPaymentButtonUI
): MFDWidget() {

    /**
     * Both fields are non-null without defaults, so JSON lacking error_icon or button_payment
     * fails to decode.
     */
    @Parcelize
    @Serializable
    data class MSTUnpaidPaymentButtonUI(
        @SerialName("error_icon")
        val errorIcon: MFDImageUI,
        @SerialName("button_payment")
        val buttonPayment: MFDButtonUI
    ) : MFDViewUI()

}
