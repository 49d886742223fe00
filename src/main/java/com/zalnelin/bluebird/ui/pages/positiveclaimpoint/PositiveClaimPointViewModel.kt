/*
 * Tells the fragment to move on two seconds after autoDirect is called.
 */
package com.zalnelin.bluebird.ui.pages.positiveclaimpoint

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PositiveClaimPointViewModel : BaseViewModel() {

    val autoDirectionLiveData = PostLiveData<Boolean>()

    fun autoDirect() {
        viewModelScope.launch {
            // Suspends without blocking; viewModelScope cancels the job if the view model is
            // cleared first.
            delay(2000)
            autoDirectionLiveData.postValue(true)
        }
    }
}
