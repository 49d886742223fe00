/*
 * Supplies the bound DeliveryConfirmationFragment as a Fragment each time it is invoked, for
 * callers that expect a () -> Fragment.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

internal class FragmentProvider(deliveryConfirmationFragment: DeliveryConfirmationFragment) :
   Function0<Fragment> {
   override operator fun invoke(): Fragment {
      // Throws if thisViewModel is null; it is assigned only in the constructor.
      return thisViewModel as Fragment
   }

   private var thisViewModel: DeliveryConfirmationFragment? = deliveryConfirmationFragment
}
