/*
 * Wraps handleNetworkError on one DeliveryConfirmationFragment as an (IOException) -> Unit
 * function, so network failures can be reported back to that fragment through a plain callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import java.io.IOException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleNetworkErrorReference(deliveryConfirmationFragment: DeliveryConfirmationFragment) :
   FunctionReferenceImpl(
      1,
      deliveryConfirmationFragment,
      DeliveryConfirmationFragment::class.java,
      "handleNetworkError",
      "handleNetworkError(Ljava/io/IOException;)V",
      0
   ), Function1<IOException, Unit> {
   /**
    * The exception is passed on as is; arity is 1 because the fragment is already bound.
    */
   override operator fun invoke(exception: IOException) {
      (this.receiver as DeliveryConfirmationFragment).handleNetworkError(exception)
   }
}
