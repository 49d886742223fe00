/*
 * Routes a chosen SupportedPaymentMethod to onPaymentMethodSelected on the bound fragment, so the
 * source of a selection can call back through a plain Function1.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PaymentMethodSelectedReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "onPaymentMethodSelected",
    "onPaymentMethodSelected(Lcom/zalnelin/bluebird/data/payment/models/SupportedPaymentMethod;)V",
    0
), Function1<SupportedPaymentMethod, Unit> {
    /**
     * Each call forwards one selection at once and nothing is stored here, so a repeated selection
     * reaches the fragment every time.
     */
    override fun invoke(p1: SupportedPaymentMethod) {
        (this.receiver as DeliveryConfirmationFragment).onPaymentMethodSelected(p1)
    }
}
