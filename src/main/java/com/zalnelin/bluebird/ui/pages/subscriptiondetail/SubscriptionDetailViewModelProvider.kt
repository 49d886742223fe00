/*
 * Resolves SubscriptionDetailViewModel through Koin's resolveViewModel on each call. It combines
 * the owner's ViewModelStore, the creation extras and the fragment's Koin scope with the given
 * qualifier and parameters.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class SubscriptionDetailViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<SubscriptionDetailViewModel> {
    override fun invoke(): SubscriptionDetailViewModel {
        // The owner is fetched on each call rather than at construction, so the lambda decides
        // whose store holds the model.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // When no extras producer is given, the fragment's default creation extras are used.
        val creationExtras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            SubscriptionDetailViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
