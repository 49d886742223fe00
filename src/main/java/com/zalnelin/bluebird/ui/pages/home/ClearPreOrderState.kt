/*
 * Clears all common shuttle state in a view-model-scoped coroutine; the call returns before the
 * clearing ends.
 */
package com.zalnelin.bluebird.ui.pages.home

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.common.MSTCommonFeature
import kotlinx.coroutines.launch

fun HomeViewModel.clearPreOrder() {
    viewModelScope.launch { MSTCommonFeature.clearAllState() }
}
