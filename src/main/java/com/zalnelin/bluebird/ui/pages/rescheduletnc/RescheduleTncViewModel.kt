/*
 * Publishes loading and error flags, each set one second after its call by a coroutine in
 * viewModelScope, so pending updates are dropped once the view model is cleared.
 */
package com.zalnelin.bluebird.ui.pages.rescheduletnc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RescheduleTncViewModel : BaseViewModel() {

    internal val loadingStateLiveData = PostLiveData<Boolean>()
    internal val loadingErrorLiveData = PostLiveData<Boolean>()
    var isCheckTnC = MutableLiveData<Any>()

    fun loadingState(isLoading: Boolean) {
        viewModelScope.launch {
            delay(1_000)
            // viewModelScope runs on the main dispatcher, which lets the value be assigned
            // directly here.
            loadingStateLiveData.value = isLoading
        }
    }

    fun loadingError(isLoading: Boolean) {
        viewModelScope.launch {
            delay(1_000)
            loadingErrorLiveData.value = isLoading
        }
    }

}
