/*
 * Exposes OrderConfirmationFragment.actionToValidatePromoBeforeOrder as a () -> Unit bound to a
 * given receiver, recording its name and its no-argument signature.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ValidatePromoBeforeOrderReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationFragment::class.java,
        "actionToValidatePromoBeforeOrder",
        "actionToValidatePromoBeforeOrder()V",
        0
    ),
    () -> Unit {

    override fun invoke() {
        invokeAction()
    }

    /**
     * The receiver must be an OrderConfirmationFragment, otherwise the cast throws when the
     * function is invoked.
     */
    fun invokeAction() {
        (receiver as com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationFragment)
            .actionToValidatePromoBeforeOrder()
    }
}
