/*
 * Resolves OrderConfirmationViewModel through Koin each time it is invoked, for use as a lazy
 * provider. The ViewModel store comes from ownerProducer, and the Koin scope comes from the
 * fragment. Creation extras come from extrasProducer, or from the fragment's defaults when that
 * producer is absent or returns null.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class OrderConfirmationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OrderConfirmationViewModel {
    /**
     * ownerProducer runs on every call. Repeated calls against the same store return the instance
     * already kept there.
     */
    override operator fun invoke() = resolveViewModel(
        vmClass = OrderConfirmationViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
