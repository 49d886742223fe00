package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder

import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankData
import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.shuttle.feature.refund.MSTRefundFeature
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.belnolin.my.sdk.shuttle.feature.refund.page.MSTRefundPage
import com.belnolin.my.sdk.shuttle.feature.refund.params.RefundPageParam
import com.belnolin.my.sdk.shuttle.feature.refund.result.MSTRefundReasonResult
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum

import kotlinx.coroutines.launch

/**
 * Backs the city shuttle cancel-order screen. Each request goes to MSTRefundFeature inside
 * viewModelScope, so it is cancelled with the view model, and results come back through callbacks
 * that write into the live data fields below for the view to observe.
 */
class CityShuttleCancelOrderViewModel : BaseViewModel() {

    var selectedIndex: Int? = null
    /**
     * Holds the refund page delivered by initPage and stays null until the feature supplies it.
     */
    val page = ProLiveData<MSTRefundPage?>(null)

    val refundReasonLiveData = ProLiveData<MSTRefundReasonResult?>(null)
    val selectedBankLiveData = ProLiveData<MSTBankData?>(null)
    val cancelStatusLiveData = ActionLiveData()
    val timeOutLiveData = ActionLiveData()

    val loadingCancelLiveData = PostLiveData<Boolean>()
    val nextButtonLiveData = ProLiveData<MFDButtonUI?>(null)
    val showTncBottomSheet = ProLiveData<MSTRefundTncBottomSheet?>(null)

    var selectedReasons: String = ""

    /**
     * The starter and finisher callbacks switch the shared loading widget on and off around the
     * request, and the reason list is stored for the view to render.
     */
    fun getReasons() = viewModelScope.launch {
        MSTRefundFeature.getReasonRefund(
            starter = { loadingWidgetLiveData.value = true },
            result = { reason: MSTRefundReasonResult ->
                refundReasonLiveData.value = reason
            },
            finisher = { loadingWidgetLiveData.value = false }
        )
    }

    /**
     * On success the returned message is shown as a success snackbar and cancelStatusLiveData
     * fires. On error only an error snackbar is shown. On a refund timeout only timeOutLiveData
     * fires, with no snackbar.
     */
    fun cancelOrder() = viewModelScope.launch {
        MSTRefundFeature.doRefund(
            starter = { loadingCancelLiveData.postValue(true) },
            finisher = { loadingCancelLiveData.postValue(false) },
            result = {
                showSnackBar(SnackBarData(SnackBarEnum.SUCCESS, message = it))
                cancelStatusLiveData.post()
            },
            error = {
                showSnackBar(SnackBarData(SnackBarEnum.ERROR, message = it))
            },
            errorRefundTimeOut = {
                timeOutLiveData.postAction()
            }
        )
    }

    /**
     * Selecting a reason stores its index and text. Deselecting passes index 0 and empty text in
     * place of the tapped reason.
     */
    fun setReason(index: Int, reasonText: String, isSelected: Boolean) {
        viewModelScope.launch {
            if (isSelected)
                MSTRefundFeature.setRefundReason(index, reasonText)
            else
                MSTRefundFeature.setRefundReason(0, "")
        }
        // This call starts its own coroutine and does not wait for the one launched above.
        refreshButtonNext()
    }

    fun setBankName(bankName: String, index: Int) = viewModelScope.launch {
        MSTRefundFeature.setBankRefund(bankName, index)
        // Called after the setter inside the same coroutine, so the next button is recomputed only
        // after the bank choice has been passed to the feature.
        refreshButtonNext()
    }

    fun setAccountName(accountName: String) = viewModelScope.launch {
        MSTRefundFeature.setAccountName(accountName)
        refreshButtonNext()
    }

    fun setAccountNumber(accountNumber: String) = viewModelScope.launch {
        MSTRefundFeature.setAccountNumber(accountNumber)
        refreshButtonNext()
    }

    /**
     * Uses the same loadingCancelLiveData as cancelOrder, so both requests drive one loading
     * indicator. The sheet is posted to showTncBottomSheet for the view to open.
     */
    fun getRefundBottomSheet() {
        viewModelScope.launch {
            MSTRefundFeature.getRefundTncBottomSheet(
                starter = { loadingCancelLiveData.postValue(true) },
                finisher = { loadingCancelLiveData.postValue(false) },
                result = { showTncBottomSheet.postValue(it) },
                error = { }
            )
        }
    }

    /**
     * The feature decides the next button's state from the values set so far and hands it to
     * nextButtonLiveData.
     */
    fun refreshButtonNext() {
        viewModelScope.launch {
            MSTRefundFeature.refreshButtonNext { nextButtonLiveData.set(it) }
        }
    }

    /**
     * Maps a reason's selection state to its background drawable.
     */
    fun getBackgroundSelected(isSelected: Boolean): Int = if (isSelected) {
        R.drawable.bg_item_list_feedback_selected
    } else {
        R.drawable.bg_item_list_feedback_unselected
    }

    fun getTextColorSelected(isSelected: Boolean): Int = if (isSelected) {
        R.color.primary
    } else {
        R.color.blackCardNew
    }

    /**
     * Builds the page request from the order id in the navigation arguments, and passes the page
     * setter as the callback that receives the result.
     */
    fun initPage(args: CityShuttleCancelOrderFragmentArgs) = viewModelScope.launch {
        MSTRefundFeature.applyPage(
            RefundPageParam(args.param.orderId),
            page::set
        )
    }

}
