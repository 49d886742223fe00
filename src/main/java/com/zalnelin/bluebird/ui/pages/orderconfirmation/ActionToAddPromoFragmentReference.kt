/*
 * Wraps OrderConfirmationFragment.actionToAddPromoFragment as a no-argument function bound to a
 * given receiver, so it can be passed wherever a () -> Unit is expected.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ActionToAddPromoFragmentReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationFragment::class.java,
        "actionToAddPromoFragment",
        "actionToAddPromoFragment()V",
        0
    ),
    () -> Unit {

    override fun invoke() {
        invokeAction()
    }

    /**
     * Casts the bound receiver to OrderConfirmationFragment, so a null or non-fragment receiver
     * throws at call time.
     */
    fun invokeAction() {
        (receiver as com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationFragment)
            .actionToAddPromoFragment()
    }
}
