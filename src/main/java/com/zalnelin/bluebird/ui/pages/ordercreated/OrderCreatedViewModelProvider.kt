/*
 * Resolves the order-created view model through Koin when invoked, using the fragment's Koin scope
 * and the view model store of the supplied owner.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class OrderCreatedViewModelProvider(
    private val fragment: Fragment,
        private val qualifier: Qualifier? = null,
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<OrderCreatedViewModel> {
    override fun invoke(): OrderCreatedViewModel {
        val viewModelClass = OrderCreatedViewModel::class
        // The owner and extras producers run inside invoke rather than at construction, so they
        // are read only when the view model is requested.
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Without an extras producer, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            viewModelClass,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )

    }

}
