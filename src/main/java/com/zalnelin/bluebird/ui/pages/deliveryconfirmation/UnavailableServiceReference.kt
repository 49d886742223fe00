/*
 * Forwards a non-null String to showUnavailableService on the bound fragment through a Function1.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UnavailableServiceReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "showUnavailableService",
    "showUnavailableService(Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    /**
     * The value is not checked or changed here, and the cast throws if the receiver is of another
     * type.
     */
    override fun invoke(p1: String) {
        (this.receiver as DeliveryConfirmationFragment).showUnavailableService(p1)
    }
}
