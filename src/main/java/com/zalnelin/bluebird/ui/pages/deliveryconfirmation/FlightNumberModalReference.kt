/*
 * Wraps actionToFlightNumberModal of the bound fragment as a Function0, so it can be passed where
 * a plain no-argument callback is expected.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FlightNumberModalReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "actionToFlightNumberModal",
    "actionToFlightNumberModal()V",
    0
), Function0<Unit> {
    /**
     * Nothing is returned; the call yields Unit.
     */
    override fun invoke() {
        (this.receiver as DeliveryConfirmationFragment).actionToFlightNumberModal()
    }
}
