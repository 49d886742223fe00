/*
 * Wraps actionToAddPromoFragment on one DeliveryConfirmationFragment as a no-argument function, so
 * the fragment's add-promo action can be passed around as a () -> Unit callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

internal class ActionToAddPromoReference(deliveryConfirmationFragment: DeliveryConfirmationFragment) :
   AdaptedFunctionReference(
   0, deliveryConfirmationFragment, DeliveryConfirmationFragment::class.java,
   "actionToAddPromoFragment", "actionToAddPromoFragment(I)V", 0
), Function0<Unit> {
   /**
    * Calls the fragment given to the constructor, which is stored as the bound receiver and cast
    * back here.
    */
   override fun invoke() {
      (this.receiver as DeliveryConfirmationFragment).actionToAddPromoFragment()
   }
}
