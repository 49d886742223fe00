/*
 * Binds the back Fragment extension to one DeliveryConfirmationFragment as a no-argument function.
 * The flag value 1 marks the owner as a top-level file class rather than a class declaring the
 * method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.extension.back
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

// The owner is the file facade class that holds the back extension.
internal class ShowFleetServiceBackReference(deliveryConfirmationFragment: DeliveryConfirmationFragment) :
   FunctionReferenceImpl(
      0,
      deliveryConfirmationFragment,
      Class.forName("com.zalnelin.bluebird.utils.extension.FragmentKt"),
      "back",
      "back(Landroidx/fragment/app/Fragment;)V",
      1
   ), Function0<Unit> {
   /**
    * Casts only to Fragment, since the extension takes any Fragment; arity 0 because that Fragment
    * is bound.
    */
   override operator fun invoke() {
      (this.receiver as Fragment).back()
   }
}
