/*
 * Forwards a String to setFlightNumber on the bound fragment through a one-argument function
 * object.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FlightNumberSetter(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "setFlightNumber",
    "setFlightNumber(Ljava/lang/String;)V",
    0
), Function1<String, Any?> {
    /**
     * Arity 1 in the constructor matches this single parameter, and invoke returns Unit.
     */
    override fun invoke(p1: String) {
        (this.receiver as DeliveryConfirmationFragment).setFlightNumber(p1)
    }
}
