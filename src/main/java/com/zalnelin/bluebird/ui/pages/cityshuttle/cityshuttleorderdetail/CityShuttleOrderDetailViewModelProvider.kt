/*
 * Each call resolves CityShuttleOrderDetailViewModel through Koin, using the store of the owner
 * returned by ownerProducer and the fragment's Koin scope. It can be passed wherever a no-argument
 * ViewModel factory is expected.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class CityShuttleOrderDetailViewModelProvider internal constructor(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: ParametersDefinition?,
) : Function0<CityShuttleOrderDetailViewModel> {
  /**
   * Extras from extrasProducer take precedence, and the fragment's default creation extras are
   * used only when it is null. No explicit key is passed.
   */
  override operator fun invoke(): CityShuttleOrderDetailViewModel = resolveViewModel(
    CityShuttleOrderDetailViewModel::class,
    ownerProducer().viewModelStore,
    null,
    extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
    qualifier,
    fragment.getKoinScope(),
    parameters
  )
}
