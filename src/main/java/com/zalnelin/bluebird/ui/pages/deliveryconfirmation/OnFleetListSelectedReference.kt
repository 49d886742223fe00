/*
 * Wraps onFleetListSelected on one DeliveryConfirmationFragment as a (ServiceTypeBundle) -> Unit
 * function, so the chosen fleet's service type bundle can reach that fragment through a plain
 * callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnFleetListSelectedReference(deliveryConfirmationFragment: DeliveryConfirmationFragment) :
   FunctionReferenceImpl(
      1,
      deliveryConfirmationFragment,
      DeliveryConfirmationFragment::class.java,
      "onFleetListSelected",
      "onFleetListSelected(Lcom/zalnelin/bluebird/data/servicetype/models/ServiceTypeBundle;)V",
      0
   ), Function1<ServiceTypeBundle, Unit> {
   /**
    * Arity is 1 because the fragment is the bound receiver and only the bundle comes in per call.
    */
   override operator fun invoke(serviceTypeBundle: ServiceTypeBundle) {
      (this.receiver as DeliveryConfirmationFragment).onFleetListSelected(serviceTypeBundle)
   }
}
