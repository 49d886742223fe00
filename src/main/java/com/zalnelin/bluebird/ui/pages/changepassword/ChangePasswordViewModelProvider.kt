/*
 * Resolves a ChangePasswordViewModel through Koin each time it is invoked. The view model is tied
 * to the view model store of whatever owner the producer returns, and it is resolved in the
 * fragment's Koin scope.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ChangePasswordViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ChangePasswordViewModel {
    override fun invoke(): ChangePasswordViewModel =
        resolveViewModel(
            ChangePasswordViewModel::class,
            ownerProducer().viewModelStore,
            extras = (extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras),
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
}
