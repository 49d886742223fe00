/*
 * Holds the price and payment method shown in the checkout confirmation modal, plus pay and cancel
 * callbacks that run with the param as receiver.
 */
package com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation

import android.os.Parcelable
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalSubscriptionCheckoutConfirmationParam(
    val price: Double = 0.0,
    val paymentMethod: PaymentMethod
) : Parcelable {
    /**
     * Declared in the body, so excluded from equals, hashCode and the parcel.
     */
    var onActionPay: ModalSubscriptionCheckoutConfirmationParam.() -> Unit = {}
    var onActionCancelPay: ModalSubscriptionCheckoutConfirmationParam.() -> Unit = {}
}
