/*
 * Forwards a nullable String to handleUnsupportServiceType on the bound fragment; unlike the
 * unavailable-service reference, its Function1 accepts null.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UnsupportServiceTypeReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "handleUnsupportServiceType",
    "handleUnsupportServiceType(Ljava/lang/String;)V",
    0
), Function1<String?, Unit> {
    /**
     * Null passes straight through to the fragment.
     */
    override fun invoke(p1: String?) {
        (this.receiver as DeliveryConfirmationFragment).handleUnsupportServiceType(p1)
    }
}
