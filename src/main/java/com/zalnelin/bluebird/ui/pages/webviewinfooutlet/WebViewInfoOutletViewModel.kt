/*
 * Keeps the page's loading flag as observable data: loadingState passes each new value into
 * loadingStateLiveData for its observers.
 */
package com.zalnelin.bluebird.ui.pages.webviewinfooutlet

import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData

open class WebViewInfoOutletViewModel : BaseViewModel() {
  internal val loadingStateLiveData = PostLiveData<Boolean>()

  fun loadingState(isLoading: Boolean) {
    loadingStateLiveData.setValue(isLoading)
  }
}
