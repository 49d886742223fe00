/*
 * Produces the CityShuttleConfirmPaymentViewModel for a fragment through Koin. It is a function
 * object, so it can serve as a lazy view model factory. Each invoke gets the store from
 * ownerProducer, picks the creation extras, and resolves the view model in the fragment's Koin
 * scope, passing along the optional qualifier and parameters.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class CityShuttleConfirmPaymentViewModelProducer(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    // Resolves the view model from Koin, falling back to the fragment's default creation extras
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // ownerProducer is called on every invoke, so the store owner is looked up at that moment
        // rather than when this producer is built.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
        // Resolving through the given store ties the view model's lifetime to that store's owner,
        // which need not be the fragment itself.
        return resolveViewModel(
            CityShuttleConfirmPaymentViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = thisViewModel.getKoinScope(),
            parameters = parameters
        )
    }
}
