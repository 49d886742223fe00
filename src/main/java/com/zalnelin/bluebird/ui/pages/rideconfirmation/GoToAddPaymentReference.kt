/*
 * Adapts RideConfirmationFragment.goToAddPayment into a one-argument callable, so a chosen
 * SupportedPaymentMethod can be handed directly to the fragment.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches the single SupportedPaymentMethod parameter in the descriptor; the V at its end
 * marks a void return, which is why the function type is Unit.
 */
private class GoToAddPaymentReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "goToAddPayment", "goToAddPayment(Lcom/zalnelin/bluebird/data/payment/models/SupportedPaymentMethod;)V", 0),
    Function1<SupportedPaymentMethod, Unit> {
    override fun invoke(p0: SupportedPaymentMethod) {
        (receiver as RideConfirmationFragment).goToAddPayment(p0)
    }
}
