/*
 * Resolves an EasyRideViewModel through Koin each time it is invoked, combining the view model
 * store of whatever owner ownerProducer returns, the creation extras, the optional qualifier and
 * parameters, and the fragment's Koin scope.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
internal class EasyRideViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val store = ownerProducer().viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields nothing
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The scope always comes from the fragment, even when ownerProducer supplies a different
        // store owner.
        val scope = fragment.getKoinScope()
        // Store, extras, qualifier, scope and parameters pass straight through; the key argument
        // is left null.
        return resolveViewModel(EasyRideViewModel::class, store, null, extras, qualifier, scope, parameters)
    }
}
