/*
 * Fetches refund details and exposes them to the screen through refundDetailLiveData, which holds
 * null until the first result arrives.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.refund.MSTRefundFeature
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundDetailBottomSheet
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CityShuttleRefundOrderViewModel : BaseViewModel() {

    val refundDetailLiveData: ProLiveData<MSTRefundDetailBottomSheet?> =
        ProLiveData(null)

    /**
     * The coroutine runs in viewModelScope and ends when the ViewModel is cleared. It passes the
     * SDK one callback that shows the loading widget, one that hides it, and one that stores the
     * returned bottom sheet. The returned Job lets callers cancel or join the request.
     */
    fun getRefundDetail(): Job =
        viewModelScope.launch {
            MSTRefundFeature.getRefundDetailBottomSheet(
                { showLoadingWidget() },
                { hideLoadingWidget() },
                { refundDetailBottomSheet ->
                    refundDetailLiveData.set(refundDetailBottomSheet)
                }
            )
        }

}
