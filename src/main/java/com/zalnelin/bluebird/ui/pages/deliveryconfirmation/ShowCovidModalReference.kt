/*
 * Binds the showCovidModal Fragment extension to one DeliveryConfirmationFragment and exposes it
 * as a no-argument function. The class name string must match the JVM name of the file holding the
 * extension, otherwise construction throws ClassNotFoundException.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.extension.showCovidModal
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

// The owner is the file facade class that holds the showCovidModal extension.
internal class ShowCovidModalReference(deliveryConfirmationFragment: DeliveryConfirmationFragment) :
   FunctionReferenceImpl(
      0,
      deliveryConfirmationFragment,
      Class.forName("com.zalnelin.bluebird.utils.extension.FragmentModalKt"),
      "showCovidModal",
      "showCovidModal(Landroidx/fragment/app/Fragment;)V",
      1
   ), Function0<Unit> {
   /**
    * Arity is 0 because the signature's single Fragment parameter is the receiver, which is
    * already bound.
    */
   override operator fun invoke() {
      (this.receiver as Fragment).showCovidModal()
   }
}
