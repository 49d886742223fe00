/*
 * Resolves PromoListV2ViewModel through Koin, as the producer function behind a view model
 * request. Each invoke asks ownerProducer for a store owner, chooses creation extras, takes the
 * fragment's Koin scope, and passes these with qualifier and parameters to resolveViewModel.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

// Resolves the view model through Koin, falling back to the fragment's default creation extras.
@OptIn(KoinInternalApi::class)
internal class PromoListV2ViewModelLazy(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The owner is produced only when invoked and can be something other than the fragment, so
        // the store is read from whatever it returns.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
        // The Koin scope always comes from the fragment itself, even when the store belongs to
        // another owner.
        val koinScope = thisViewModel.getKoinScope()
        return resolveViewModel(
            PromoListV2ViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
