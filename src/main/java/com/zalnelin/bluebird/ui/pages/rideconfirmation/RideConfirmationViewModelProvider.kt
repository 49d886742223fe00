/*
 * Builds the ride confirmation view model when invoked, handing Koin the owner's ViewModelStore,
 * creation extras and the fragment's Koin scope.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
internal class RideConfirmationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RideConfirmationViewModel {
    override fun invoke(): RideConfirmationViewModel {
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Falls back to the fragment's default creation extras when no extras producer was given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        val clazz = RideConfirmationViewModel::class
        // The owner's store keeps the resolved instance, so later invocations against the same
        // owner return the existing view model rather than creating another.
        return resolveViewModel(clazz, store, null, extras, qualifier, scope, parameters)
    }
}
