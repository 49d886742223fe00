/*
 * Exposes refreshPage, whose recorded signature takes one Boolean, as a no-argument callback; the
 * adapted reference type marks that this parameter is not supplied.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RefreshPageReference(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "refreshPage",
    "refreshPage(Z)V",
    0
), Function0<Unit> {
    /**
     * The Boolean takes the fragment method's default value.
     */
    override fun invoke() {
        (this.receiver as DeliveryConfirmationFragment).refreshPage()
    }
}
