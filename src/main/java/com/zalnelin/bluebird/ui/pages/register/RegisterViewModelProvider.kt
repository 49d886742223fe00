/*
 * Produces the RegisterViewModel for a fragment through Koin: each invocation gets the owner and
 * its ViewModelStore, picks the creation extras and the fragment's Koin scope, and resolves the
 * view model with the given qualifier and parameters.
 */
package com.zalnelin.bluebird.ui.pages.register

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class RegisterViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RegisterViewModel {

    override operator fun invoke(): RegisterViewModel {
        // The owner producer returns Any, so a result that is not a ViewModelStoreOwner fails here
        // with ClassCastException.
        val viewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
        val viewModelStore = viewModelStoreOwner.viewModelStore
        // The fragment's default extras apply when no producer is given or when it returns null.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            RegisterViewModel::class,
            viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
