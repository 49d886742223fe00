/*
 * Resolves MainActivityViewModel through Koin for one activity, as a no-argument function that can
 * serve as a lazy initializer. Each invoke looks the model up in that activity's ViewModelStore
 * and Koin scope, using the given qualifier and parameters.
 */
package com.zalnelin.bluebird.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class MainActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> MainActivityViewModel {
    override fun invoke(): MainActivityViewModel {
        return resolveViewModel(
            MainActivityViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
