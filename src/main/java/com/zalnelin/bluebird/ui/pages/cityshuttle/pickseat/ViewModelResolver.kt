/*
 * Supplies a PickSeatViewModel through Koin by implementing the () -> PickSeatViewModel function
 * type, so it can serve as a lazy producer. Each invoke gathers the store, the creation extras and
 * the Koin scope afresh. It then hands them to resolveViewModel together with the optional
 * qualifier and parameters.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

class ViewModelResolver(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?,
) : () -> PickSeatViewModel {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): PickSeatViewModel {
        // The store comes from ownerProducer rather than always from the fragment, so the chosen
        // owner decides which instance is shared.
        val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
        // Caller-supplied extras take precedence; without a producer, the fragment's default
        // creation extras are used.
        val extras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Resolving in the fragment's Koin scope makes definitions tied to that scope visible.
        val scopeAwareKoinScope: Scope = fragment.getKoinScope()

        return resolveViewModel(
            PickSeatViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scopeAwareKoinScope,
            parameters
        )
    }
}
