/*
 * Lazily resolves an OrderDetailViewModel through Koin for a fragment. Each invoke reads the view
 * model store from the supplied owner, chooses creation extras, takes the fragment's Koin scope,
 * and passes these with the qualifier and parameter producer to resolveViewModel.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class OrderDetailViewModelLazy(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> ParametersHolder)?
) : Function0<OrderDetailViewModel> {

    override fun invoke(): OrderDetailViewModel {

        // The owner producer runs only when invoke runs, so the owner is looked up when the model
        // is requested, not when this object is built.
        val viewModelStore = ownerProducer().viewModelStore

        // The fragment's default extras are used only when no extras producer was given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        val koinScope = fragment.getKoinScope()

        // The parameters lambda is handed over without being invoked here.
        return resolveViewModel(
                OrderDetailViewModel::class,
                viewModelStore,
                extras = extras,
                qualifier = qualifier,
                scope = koinScope,
                parameters = parameters
        )
    }
}
