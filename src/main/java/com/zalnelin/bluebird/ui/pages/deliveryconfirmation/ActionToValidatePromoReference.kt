/*
 * Exposes actionToValidatePromoBeforeOrder of one bound DeliveryConfirmationFragment as a
 * no-argument function, so the promo check before ordering can be started from a plain () -> Unit
 * callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ActionToValidatePromoReference(deliveryConfirmationFragment: DeliveryConfirmationFragment) :
   FunctionReferenceImpl(
      0,
      deliveryConfirmationFragment,
      DeliveryConfirmationFragment::class.java,
      "actionToValidatePromoBeforeOrder",
      "actionToValidatePromoBeforeOrder()V",
      0
   ), Function0<Unit> {
   /**
    * Casts the bound receiver back to the fragment type before calling.
    */
   override operator fun invoke() {
      (this.receiver as DeliveryConfirmationFragment).actionToValidatePromoBeforeOrder()
   }
}
