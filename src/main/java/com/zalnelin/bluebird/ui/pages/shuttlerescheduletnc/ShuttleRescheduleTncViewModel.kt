/*
 * Fetches the reschedule terms bottom sheet from the shuttle active-order feature when the page
 * starts, and exposes it to the screen as live data along with loading and error flags. initPage
 * starts getRescheduleTnc. On success the sheet is stored in showTncBottomSheet, and on error
 * loadingError is called. Both loading helpers post their flag only after a one-second delay
 * inside viewModelScope, so the pending post is dropped if the ViewModel is cleared first.
 */
package com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.activeorder.MSTActiveOrderFeature
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShuttleRescheduleTncViewModel : BaseViewModel() {

    internal val loadingStateLiveData = PostLiveData<Boolean>()
    internal val loadingErrorLiveData = PostLiveData<Boolean>()

    var isCheckTnC = MutableLiveData<Any>()
    var showTncBottomSheet = ProLiveData<MSTRefundTncBottomSheet?>(null)

    fun initPage(args: ShuttleRescheduleTncFragmentArgs) {
        getRescheduleTnc()
    }

    private fun getRescheduleTnc() {
        viewModelScope.launch {
            MSTActiveOrderFeature.getRescheduleTncBottomSheet(
                onStart = {
                },
                onFinish = {
                },
                onSuccess = { showTncBottomSheet.set(it as MSTRefundTncBottomSheet?) },

                onError = {
                    loadingError(false)
                }
            )
        }
    }

    fun loadingState(isLoading: Boolean) {
        viewModelScope.launch {
            delay(1000)
            loadingStateLiveData.setValue(isLoading)
        }
    }

    fun loadingError(isLoading: Boolean) {
        viewModelScope.launch {
            delay(1000)
            loadingErrorLiveData.setValue(isLoading)
        }
    }
}
