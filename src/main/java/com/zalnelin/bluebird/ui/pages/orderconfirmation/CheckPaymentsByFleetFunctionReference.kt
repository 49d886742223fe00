/*
 * Bound four-argument function reference that lets validateBeforeUpdatePaymentMethod be passed as
 * a (PaymentMethod, Boolean, Boolean, Boolean) -> Unit. The descriptor string declares three
 * boolean parameters and a void return.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.orderconfirmation

import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

class CheckPaymentsByFleetFunctionReference(receiver: Any?) : FunctionReferenceImpl(
    4,
    receiver,
    OrderConfirmationViewModel::class.java,
    "validateBeforeUpdatePaymentMethod",
    "validateBeforeUpdatePaymentMethod(Lcom/zalnelin/bluebird/data/payment/models/PaymentMethod;ZZZ)V",
    0
), Function4<PaymentMethod, Boolean, Boolean, Boolean, Unit> {
    /**
     * The cast fails at call time unless the constructor received an OrderConfirmationViewModel.
     */
    override fun invoke(p1: PaymentMethod, p2: Boolean, p3: Boolean, p4: Boolean) =
        (this.receiver as OrderConfirmationViewModel).validateBeforeUpdatePaymentMethod(p1, p2, p3, p4)
}
