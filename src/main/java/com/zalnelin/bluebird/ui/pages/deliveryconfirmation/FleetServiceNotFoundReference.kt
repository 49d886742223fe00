/*
 * Lets a no-argument callback call showFleetServiceNotFoundModal on the fragment held as receiver.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FleetServiceNotFoundReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "showFleetServiceNotFoundModal",
    "showFleetServiceNotFoundModal()V",
    0
), Function0<Unit> {
    /**
     * The receiver is cast on every call, so a wrong type fails only when the callback fires, not
     * at construction.
     */
    override fun invoke() {
        (this.receiver as DeliveryConfirmationFragment).showFleetServiceNotFoundModal()
    }
}
