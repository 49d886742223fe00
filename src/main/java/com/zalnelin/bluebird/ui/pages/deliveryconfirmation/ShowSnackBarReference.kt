/*
 * Binds the showSnackBar Fragment extension to one DeliveryConfirmationFragment as a
 * (SnackBarData) -> Unit function. The signature lists two parameters, Fragment and SnackBarData,
 * but arity is 1 because the fragment is supplied once as the bound receiver.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.extension.showSnackBar
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// The owner is the file facade class that holds the showSnackBar extension.
internal class ShowSnackBarReference(deliveryConfirmationFragment: DeliveryConfirmationFragment) : FunctionReferenceImpl(
   1,
   deliveryConfirmationFragment,
   Class.forName("com.zalnelin.bluebird.utils.extension.FragmentKt"),
   "showSnackBar",
   "showSnackBar(Landroidx/fragment/app/Fragment;Lcom/zalnelin/bluebird/utils/SnackBarData;)V",
   1
   ), Function1<SnackBarData, Unit> {
   /**
    * Passes the snackbar data on unchanged to the extension, called on the bound fragment.
    */
   override operator fun invoke(snackBarData: SnackBarData) {
      (this.receiver as Fragment).showSnackBar(snackBarData)
   }
}
