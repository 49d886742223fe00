/*
 * ViewModel state for a shuttle history detail screen, filled through MSTHistoryFeature callbacks
 * into LiveData fields the UI observes. initPage loads the page and receives the detail param,
 * then triggers refreshWidget. Both widget loading and deletion read that stored param, so
 * initPage's callback must run before either.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail

import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.shuttle.feature.history.MSTHistoryFeature
import com.belnolin.my.sdk.shuttle.feature.history.page.MSTHistoryDetailPage
import com.belnolin.my.sdk.shuttle.feature.history.params.GetHistoryDetailParam
import com.belnolin.my.sdk.shuttle.feature.history.params.HistoryDetailPageParam
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyDetail.MSTHistoryDetailWidget
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum

import kotlinx.coroutines.launch

class ShuttleHistoryDetailViewModel : BaseViewModel() {

    val page = ProLiveData<MSTHistoryDetailPage?>(null)
    val widget = ProLiveData<MSTHistoryDetailWidget?>(null)
    val showDeleteConfirmation = ProLiveData<MFDDialogBottomSheet?>(null)
    val showDeleteHistoryToastSuccess = ProLiveData<MFDToastUI?>(null)
    val showDeleteHistoryToastError = ProLiveData<MFDToastUI?>(null)

    /**
     * lateinit: set only in initPage's callback; reading it earlier in refreshWidget or
     * deleteHistoryDetail throws UninitializedPropertyAccessException.
     */
    private lateinit var param: GetHistoryDetailParam

    /**
     * The page is built from the order id in the navigation args and pushed into page through its
     * setter.
     */
    fun initPage(args: ShuttleHistoryDetailFragmentArgs) = viewModelScope.launch {
        MSTHistoryFeature.applyPage(
            HistoryDetailPageParam(args.param.orderId),
            page::set,
            {
                // The widget can only be loaded once the detail param is known
                this@ShuttleHistoryDetailViewModel.param = it
                refreshWidget()
            }
        )
    }

    /**
     * The loading flag goes true, then false around the fetch. On success the widget is published;
     * on failure an error snackbar shows the server message, or empty text if the error is not an
     * MFDServerError.
     */
    fun refreshWidget() = viewModelScope.launch {
        MSTHistoryFeature.getHistoryDetail(
            param,
            { loadingWidgetLiveData.value = true },
            { loadingWidgetLiveData.value = false },
            { widget.value = it },
            { showSnackBar(SnackBarData(SnackBarEnum.ERROR, null, (it as? MFDServerError)?.message.orEmpty())) })
    }

    fun showDeleteConfirmation() = viewModelScope.launch {
        MSTHistoryFeature.showDeleteConfirmation(showDeleteConfirmation::set)
    }

    /**
     * Only the success and error toasts are forwarded to LiveData; the remaining callbacks do
     * nothing here.
     */
    fun deleteHistoryDetail() = viewModelScope.launch {
        MSTHistoryFeature.deleteHistoryOrder(
            param.orderId,
            {},
            {}, showDeleteHistoryToastSuccess::set,
            {}, showDeleteHistoryToastError::set
        )
    }

}
