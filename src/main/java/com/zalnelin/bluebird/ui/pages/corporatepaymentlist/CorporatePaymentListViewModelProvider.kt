/*
 * Resolves CorporatePaymentListViewModel through Koin each time it is invoked, getting it from or
 * creating it in the store of whichever owner ownerProducer returns.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class CorporatePaymentListViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: Function0<ViewModelStoreOwner>,
  private val extrasProducer: Function0<CreationExtras?>?,
  private val parameters: Function0<ParametersHolder>?,
) : Function0<@kotlin.jvm.JvmSuppressWildcards ViewModel> {
  override fun invoke(): ViewModel {
    // The owner is looked up on each invoke, not when the provider is constructed.
    val store: ViewModelStore = ownerProducer.invoke().viewModelStore
    // Caller-supplied extras take priority; when extrasProducer is null or returns null, the
    // fragment's default creation extras are used.
    val extras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    // Dependencies are looked up in the fragment's Koin scope, and the qualifier and parameters
    // are passed through unchanged.
    val viewModelScope: Scope = fragment.getKoinScope()
    return resolveViewModel(
        vmClass = CorporatePaymentListViewModel::class, viewModelStore = store, extras = extras,
        qualifier = qualifier, scope = viewModelScope, parameters = parameters
    )
  }
}
