/*
 * Turns actionToTermsAndCondition on one DeliveryConfirmationFragment into a (ServiceTypeBundle)
 * -> Unit function, so the terms-and-conditions action for a chosen service type can be handed to
 * code that only holds a callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity is 1 because only the bundle comes in per call; the fragment is already bound.
 */
internal class ActionToTermsAndConditionReference(deliveryConfirmationFragment: DeliveryConfirmationFragment) :
   FunctionReferenceImpl(
      1,
      deliveryConfirmationFragment,
      DeliveryConfirmationFragment::class.java,
      "actionToTermsAndCondition",
      "actionToTermsAndCondition(Lcom/zalnelin/bluebird/data/servicetype/models/ServiceTypeBundle;)V",
      0
   ), Function1<ServiceTypeBundle, Unit> {
   /**
    * Passes the bundle through unchanged.
    */
   override operator fun invoke(serviceTypeBundle: ServiceTypeBundle) {
      (this.receiver as DeliveryConfirmationFragment).actionToTermsAndCondition(serviceTypeBundle)
   }
}
