/*
 * Produces the DeliveryConfirmationViewModel through Koin when invoked. It holds the fragment, an
 * optional qualifier, the store owner producer, the optional extras producer and the optional
 * parameters. Each invoke asks the owner producer for its ViewModelStore, picks creation extras,
 * takes the Koin scope from the fragment and hands everything to resolveViewModel.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
internal class DeliveryConfirmationViewModelProvider(
   deliveryConfirmationFragment: DeliveryConfirmationFragment, qualifier: Qualifier?,
   ownerProducer: Function0<ViewModelStoreOwner>, extrasProducer: Function0<CreationExtras>?,
   parameters: Function0<ParametersHolder>?
) : Function0<DeliveryConfirmationViewModel> {
   override fun invoke(): DeliveryConfirmationViewModel {
      // The cast throws if thisViewModel is null; it is set only from the constructor.
      val fragment: Fragment = this.thisViewModel as Fragment
      // The owner is produced anew on every invoke, so the producer decides which store is used,
      // such as the fragment's own or its host's.
      val viewModelStore: ViewModelStore = this.ownerProducer.invoke().viewModelStore
      // Falls back to the fragment's default extras when no producer is given or it yields null.
      val extras: CreationExtras = this.extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
      // Definitions are looked up in the Koin scope the fragment reports, so the qualifier and
      // parameters apply within that scope.
      val koinScope: Scope = fragment.getKoinScope()
      // A null key leaves the key choice to resolveViewModel. Because it goes through the store,
      // later calls against the same store return the stored instance instead of building a new
      // one.
      return resolveViewModel(
         DeliveryConfirmationViewModel::class,
         viewModelStore,
         null,
         extras,
         this.qualifier,
         koinScope,
         this.parameters
      )
   }

   /**
    * Held as the fragment whose extras and Koin scope are used on each invoke.
    */
   private var thisViewModel: DeliveryConfirmationFragment? = deliveryConfirmationFragment
   private var qualifier: Qualifier? = qualifier
   private var ownerProducer: Function0<ViewModelStoreOwner> = ownerProducer
   private var extrasProducer: Function0<CreationExtras>? = extrasProducer
   private var parameters: Function0<ParametersHolder>? = parameters
}
