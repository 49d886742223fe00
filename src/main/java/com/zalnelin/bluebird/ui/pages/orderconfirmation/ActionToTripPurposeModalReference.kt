/*
 * Binds OrderConfirmationFragment.actionToTripPurposeModal to a receiver as a no-argument
 * function, although its recorded signature takes a Boolean.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.internal.AdaptedFunctionReference

internal class ActionToTripPurposeModalReference(receiver: Any?) :
    AdaptedFunctionReference(
        0,
        receiver,
        com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationFragment::class.java,
        "actionToTripPurposeModal",
        "actionToTripPurposeModal(Z)V",
        0
    ),
    () -> Unit {

    /**
     * Both invoke and invokeAction run the same call, so callers get the same behaviour through
     * either one.
     */
    override fun invoke() {
        invokeAction()
    }

    // Calls the fragment method with its default argument
    fun invokeAction() {
        (receiver as com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationFragment)
            .actionToTripPurposeModal()
    }
}
