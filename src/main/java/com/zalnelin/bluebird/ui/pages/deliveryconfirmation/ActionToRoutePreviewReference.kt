/*
 * Binds actionToRoutePreviewFragment to one DeliveryConfirmationFragment and exposes it as a
 * no-argument function, so the route preview action can be triggered without holding the fragment.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ActionToRoutePreviewReference(deliveryConfirmationFragment: DeliveryConfirmationFragment) :
   FunctionReferenceImpl(
   0, deliveryConfirmationFragment, DeliveryConfirmationFragment::class.java,
   "actionToRoutePreviewFragment", "actionToRoutePreviewFragment()V", 0
), Function0<Unit> {
   /**
    * Arity is 0 because the fragment is fixed at construction and the call takes nothing else.
    */
   override fun invoke() {
      (this.receiver as DeliveryConfirmationFragment).actionToRoutePreviewFragment()
   }
}
