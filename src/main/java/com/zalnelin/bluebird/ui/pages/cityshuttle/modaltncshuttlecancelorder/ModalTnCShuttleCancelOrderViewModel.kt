/*
 * Exposes a loading flag and a loading-error flag as LiveData. Each setter launches on
 * viewModelScope, which runs on the main dispatcher, so calls made after the view model is cleared
 * are dropped.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modaltncshuttlecancelorder

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import kotlinx.coroutines.launch

class ModalTnCShuttleCancelOrderViewModel : BaseViewModel(){

    internal val loadingStateLiveData = PostLiveData<Boolean>()
    internal val loadingErrorLiveData = PostLiveData<Boolean>()
    fun loadingState(isLoading : Boolean){
        viewModelScope.launch {
            loadingStateLiveData.value = isLoading
        }
    }

    /**
     * The given value is stored as the error flag unchanged.
     */
    fun loadingError(isLoading : Boolean){
        viewModelScope.launch {
            loadingErrorLiveData.value = isLoading
        }
    }

}
