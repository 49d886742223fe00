/*
 * Waits two seconds in viewModelScope, then fires the one-shot closePage action. The wait is
 * cancelled if the view model is cleared first.
 */
package com.zalnelin.bluebird.ui.pages.chargingcc

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChargingCCViewModel : BaseViewModel() {

  val closePage = ActionLiveData()

  fun startLoading() = viewModelScope.launch {
    delay(2000)
    closePage.post()
  }

}
