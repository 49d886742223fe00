/*
 * Holds the timeout sheet for the fragment and loads it on request. initPage launches a coroutine
 * in viewModelScope that asks MSTRefundFeature for the sheet and posts each result to bottomSheet.
 * The launch is cancelled when the view model is cleared.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.refund.MSTRefundFeature
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTimeOutBottomSheet
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.launch

class ModalShuttleTimeoutCancelViewModel : BaseViewModel() {

    val bottomSheet = ProLiveData<MSTRefundTimeOutBottomSheet?>(null)

    fun initPage(
        param: ModalShuttleTimeoutCancelParam
    ) {
        viewModelScope.launch {
            MSTRefundFeature.getTimeOutBottomSheet(
                {
                    bottomSheet.postValue(it)
                }
            )
        }
    }

}
