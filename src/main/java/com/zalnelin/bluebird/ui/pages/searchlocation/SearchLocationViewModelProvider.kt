/*
 * Resolves a SearchLocationViewModel through Koin each time it is invoked, using the view-model
 * store of the owner from ownerProducer and the fragment's Koin scope. Creation extras come from
 * extrasProducer when one is given, otherwise from the fragment's default extras, while qualifier
 * and parameters pass through unchanged.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class SearchLocationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SearchLocationViewModel {
    /**
     * ownerProducer and extrasProducer are called on every invocation, so the owner and extras are
     * looked up when resolving, not when this provider is built.
     */
    override fun invoke(): SearchLocationViewModel =
        resolveViewModel(
            SearchLocationViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
}
