/*
 * Builds an EditProfileViewModel through Koin each time it is invoked. It reads the store from the
 * owner producer, picks the creation extras, and resolves the view model in the fragment's Koin
 * scope with the given qualifier and parameters. The owner and extras producers run inside invoke,
 * not at construction.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class EditProfileViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> EditProfileViewModel {
    override fun invoke(): EditProfileViewModel {
        // The owner is produced on every call, so the store always comes from whatever owner the
        // producer returns at that moment.
        val viewModelStore = ownerProducer().viewModelStore
        // Fall back to the fragment's own creation extras when none are supplied
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            EditProfileViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
