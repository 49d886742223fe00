/*
 * Wraps checkingPromoValidation on a bound fragment as a no-argument function object; the name and
 * JVM signature given to the base class describe that target for reflection and for comparing
 * references.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckingPromoValidationReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "checkingPromoValidation",
    "checkingPromoValidation()V",
    0
), Function0<Unit> {
    override fun invoke() {
        (this.receiver as DeliveryConfirmationFragment).checkingPromoValidation()
    }
}
