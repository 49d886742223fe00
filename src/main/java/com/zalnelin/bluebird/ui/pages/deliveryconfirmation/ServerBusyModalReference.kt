/*
 * Forwards a non-null String to showErrorServerBusyModal on the bound fragment through a
 * Function1.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ServerBusyModalReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "showErrorServerBusyModal",
    "showErrorServerBusyModal(Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    /**
     * The string is passed unchanged, and an empty one still reaches the fragment.
     */
    override fun invoke(p1: String) {
        (this.receiver as DeliveryConfirmationFragment).showErrorServerBusyModal(p1)
    }
}
