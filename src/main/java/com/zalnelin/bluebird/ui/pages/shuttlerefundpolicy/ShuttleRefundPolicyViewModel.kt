/*
 * Holds the state of the refund policy page: initPage asks the summary feature for a terms bottom
 * sheet and publishes it through showTncBottomSheet, which starts as null. The loading and error
 * flags are posted after a one-second coroutine delay.
 */
package com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.belnolin.my.sdk.shuttle.feature.summary.MSTSummaryFeature
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShuttleRefundPolicyViewModel : BaseViewModel() {

    internal val loadingStateLiveData = PostLiveData<Boolean>()

    internal val loadingErrorLiveData = PostLiveData<Boolean>()

    var showTncBottomSheet = ProLiveData<MSTRefundTncBottomSheet?>(null)

    fun initPage(args: ShuttleRefundPolicyFragmentArgs) {
        getRescheduleTnc()
    }

    fun getRescheduleTnc() {
        viewModelScope.launch {
            // The third callback stores the returned sheet, the fourth schedules
            // loadingError(false), and the first two do nothing.
            MSTSummaryFeature.getBottomSheetTnC(
                {},
                {},
                showTncBottomSheet::set,
                { loadingError(false) },
            )
        }
    }

    fun loadingState(isLoading: Boolean) {
        viewModelScope.launch {
            // Each update waits one second before it is posted, and earlier calls are not
            // cancelled, so every call still posts.
            delay(1000L)
            loadingStateLiveData.setValue(isLoading)
        }
    }

    fun loadingError(isLoading: Boolean) {
        viewModelScope.launch {
            delay(1000L)
            loadingErrorLiveData.setValue(isLoading)
        }
    }
}
