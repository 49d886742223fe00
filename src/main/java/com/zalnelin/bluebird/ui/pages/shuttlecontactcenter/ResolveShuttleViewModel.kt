/*
 * Resolves ShuttleContactCenterViewModel through Koin, using the fragment's Koin scope and the
 * ViewModel store of whichever owner ownerProducer yields.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class ResolveShuttleViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // ownerProducer is called on each invoke, so its owner decides which store holds the
        // instance; extras come from extrasProducer when given and non-null, else the fragment's
        // default creation extras; key is null, and qualifier and parameters pass through
        // unchanged.
        return resolveViewModel(
            vmClass = ShuttleContactCenterViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
