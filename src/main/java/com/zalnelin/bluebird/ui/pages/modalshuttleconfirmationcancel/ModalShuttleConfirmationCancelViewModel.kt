/*
 * Fetches the refund confirmation bottom sheet for the cancel screen and exposes it as observable
 * state. initPage starts a coroutine in viewModelScope that builds a refund-fee request from the
 * screen param and posts the sheet once the feature's callback delivers it.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleconfirmationcancel

import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.makesurerefund.MSTMakeSureRefundBottomSheet
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.refund.MSTRefundFeature
import com.belnolin.my.sdk.shuttle.feature.refund.params.RefundFeeParam
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.extension.orZero
import kotlinx.coroutines.launch

class ModalShuttleConfirmationCancelViewModel : BaseViewModel() {

    /**
     * Null until the initPage callback delivers a sheet, so observers see null first.
     */
    val bottomSheet = ProLiveData<MSTMakeSureRefundBottomSheet?>(null)

    fun initPage(param: ModalShuttleConfirmationCancelParam?) {
        viewModelScope.launch {
            // Shadows the argument; a null argument sends refundFee through orZero, and orderId is
            // not passed on.
            val param = RefundFeeParam(param?.refundFee.orZero())
            MSTRefundFeature.getMakeSureRefundBottomSheet(param) {
                bottomSheet.postValue(it)
            }
        }
    }
}
