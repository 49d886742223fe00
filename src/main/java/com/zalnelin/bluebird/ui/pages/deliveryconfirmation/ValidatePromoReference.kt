/*
 * Wraps actionToValidatePromoBeforeOrder on the bound fragment as a no-argument Function0, with
 * arity 0 and a ()V signature that describe the target.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ValidatePromoReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "actionToValidatePromoBeforeOrder",
    "actionToValidatePromoBeforeOrder()V",
    0
), Function0<Unit> {
    /**
     * Each call runs the fragment method once and returns no result.
     */
    override fun invoke() {
        (this.receiver as DeliveryConfirmationFragment).actionToValidatePromoBeforeOrder()
    }
}
