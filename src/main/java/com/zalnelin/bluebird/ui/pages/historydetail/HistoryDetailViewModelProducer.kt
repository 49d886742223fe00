/*
 * Resolves HistoryDetailViewModel through Koin each time it is invoked, combining a store owner,
 * creation extras and the fragment's Koin scope.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * The opt-in is required because resolveViewModel belongs to Koin's internal API.
 */
@OptIn(KoinInternalApi::class)
private class HistoryDetailViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> HistoryDetailViewModel {
    /**
     * The owner is fetched at call time, so the view model lives in that owner's store. A non-null
     * qualifier selects among several definitions. The parameters producer is handed on as is.
     */
    override fun invoke(): HistoryDetailViewModel {
        return resolveViewModel(
            HistoryDetailViewModel::class,
            viewModelStore = ownerProducer.invoke().viewModelStore,
            // falls back to the fragment's default extras when none are produced
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
