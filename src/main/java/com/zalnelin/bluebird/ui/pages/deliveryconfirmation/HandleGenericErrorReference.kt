/*
 * Wraps handleGenericError on one DeliveryConfirmationFragment as a (GenericErrorResponse) -> Unit
 * function. Two instances bound to the same fragment compare equal, because function reference
 * equality in the Kotlin runtime checks the bound receiver along with owner, name and signature.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts only the error response; the fragment is the bound receiver.
 */
internal class HandleGenericErrorReference(deliveryConfirmationFragment: DeliveryConfirmationFragment) :
   FunctionReferenceImpl(
      1,
      deliveryConfirmationFragment,
      DeliveryConfirmationFragment::class.java,
      "handleGenericError",
      "handleGenericError(Lcom/zalnelin/bluebird/utils/response/GenericErrorResponse;)V",
      0
   ), Function1<GenericErrorResponse, Unit> {
   /**
    * Forwards the response to the fragment unchanged.
    */
   override operator fun invoke(response: GenericErrorResponse) {
      (this.receiver as DeliveryConfirmationFragment).handleGenericError(response)
   }
}
