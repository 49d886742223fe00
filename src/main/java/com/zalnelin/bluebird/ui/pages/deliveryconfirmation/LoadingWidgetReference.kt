/*
 * Exposes handleLoadingWidget as a one-Boolean callback, although its recorded signature takes two
 * Booleans and a Function0; the adapted reference type marks that mismatch.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

internal class LoadingWidgetReference(receiver: Any?) : AdaptedFunctionReference(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "handleLoadingWidget",
    "handleLoadingWidget(ZZLkotlin/jvm/functions/Function0;)V",
    0
), Function1<Boolean, Unit> {
    /**
     * Only the first Boolean is supplied, and the other parameters take the fragment method's
     * defaults.
     */
    override fun invoke(p1: Boolean) {
        (this.receiver as DeliveryConfirmationFragment).handleLoadingWidget(p1)
    }
}
