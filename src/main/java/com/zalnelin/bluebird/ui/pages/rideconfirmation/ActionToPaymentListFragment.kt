/*
 * Wraps RideConfirmationFragment.actionToPaymentListFragment as a one-argument function object
 * bound to a fragment instance, accepting a nullable PaymentMethod.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * actionToPaymentListFragment(Lcom/zalnelin/bluebird/data/payment/models/PaymentMethod;)V.
 */
internal class ActionToPaymentListFragment(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        RideConfirmationFragment::class.java,
        "actionToPaymentListFragment",
        "actionToPaymentListFragment(Lcom/zalnelin/bluebird/data/payment/models/PaymentMethod;)V",
        0,
    ),
    Function1<PaymentMethod?, Any?> {
    /**
     * Null is a valid argument and is passed through as is; the receiver cast throws
     * ClassCastException if the bound object is not the fragment.
     */
    override fun invoke(p1: PaymentMethod?) {
        (receiver as RideConfirmationFragment).actionToPaymentListFragment(p1)
    }
}
