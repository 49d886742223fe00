/*
 * Drives the screen for cancelling a corporate shuttle order. It loads the refund page for an
 * order, fetches refund reasons, records the chosen reason and submits the refund. Each step
 * launches a coroutine in viewModelScope that calls MSTRefundCorporateFeature. Results arrive
 * through callbacks that write into the live data fields the screen observes: the page, the
 * reasons, the next-button state, loading flags, and one-shot actions for success and timeout.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelordercorporate

import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.shuttle.feature.refund.result.MSTRefundReasonResult
import com.belnolin.my.sdk.shuttle.feature.refundcorporate.MSTRefundCorporateFeature
import com.belnolin.my.sdk.shuttle.feature.refundcorporate.page.MSTRefundCorporatePage
import com.belnolin.my.sdk.shuttle.feature.refundcorporate.params.RefundCorporatePageParam
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum

import kotlinx.coroutines.launch

class CityShuttleCancelOrderCorporateViewModel : BaseViewModel() {
    var selectedIndex: Int? = null
    val page = ProLiveData<MSTRefundCorporatePage?>(null)
    val refundReasonLiveData = ProLiveData<MSTRefundReasonResult?>(null)
    val cancelStatusLiveData = ActionLiveData()
    val timeOutLiveData = ActionLiveData()
    val loadingCancelLiveData = PostLiveData<Boolean>()
    val nextButtonLiveData = ProLiveData<MFDButtonUI?>(null)
    var selectedReasons = ""

    /**
     * The order id from the navigation arguments is wrapped in a page param, and each page the
     * feature delivers is stored in page.
     */
    fun initPage(args: CityShuttleCancelOrderCorporateFragmentArgs) {
        viewModelScope.launch {
            MSTRefundCorporateFeature.applyPage(
                RefundCorporatePageParam(args.param.orderId),
                page::set
            )
        }
    }

    /**
     * The shared loadingWidgetLiveData from the base view model is raised while reasons load and
     * cleared in onHide. The result is cast to the nullable reason type before it is stored.
     */
    fun getReasons() =
        viewModelScope.launch {
            MSTRefundCorporateFeature.getReasonRefund(
                onLoading = {
                    loadingWidgetLiveData.value = true
                },
                onSuccess = {
                    refundReasonLiveData.value = it as MSTRefundReasonResult?
                },
                onHide = {
                    loadingWidgetLiveData.value = false
                }
            )
        }

    /**
     * This uses its own loadingCancelLiveData rather than the shared loading flag. A success shows
     * the returned message in a success snackbar and then fires cancelStatusLiveData. An error
     * with a null message shows an empty error snackbar, and a timeout fires timeOutLiveData
     * instead.
     */
    fun cancelOrder() =
        viewModelScope.launch {
            MSTRefundCorporateFeature.doRefund(
                onLoading = {
                    loadingCancelLiveData.postValue(true)
                },
                onHide = {
                    loadingCancelLiveData.postValue(false)
                },
                onSuccess = {
                    showSnackBar(SnackBarData(SnackBarEnum.SUCCESS, null, it))
                    cancelStatusLiveData.post()
                },
                onError = {
                    showSnackBar(SnackBarData(SnackBarEnum.ERROR, null, it.orEmpty()))
                },
                onRefundTimeout = {
                    timeOutLiveData.postAction()
                }
            )
        }

    fun setReason(reasonId: Int, reasonText: String, isSelect: Boolean) {
        viewModelScope.launch {
            // Deselecting a reason stores id 0 with empty text in place of the previous reason.
            if (isSelect) MSTRefundCorporateFeature.setRefundReason(reasonId, reasonText)
            else MSTRefundCorporateFeature.setRefundReason(0, "")
        }
        // Runs on every toggle, selecting or deselecting, so the next button is rebuilt for the
        // current reason.
        refreshButtonNext()
    }

    private fun refreshButtonNext() {
        viewModelScope.launch {
            MSTRefundCorporateFeature.refreshButtonNext {
                nextButtonLiveData.set(it as MFDButtonUI?)
            }
        }
    }

    /**
     * Gives the background drawable for a reason item, chosen by its selected state.
     */
    fun getBackgroundSelected(isSelected: Boolean) =
        if (isSelected) {
            R.drawable.bg_item_list_feedback_selected
        } else {
            R.drawable.bg_item_list_feedback_unselected
        }

    /**
     * Gives the text color resource for a reason item: primary when selected, blackCardNew
     * otherwise.
     */
    fun getTextColorSelected(isSelected: Boolean) =
        if (isSelected) {
            R.color.primary
        } else {
            R.color.blackCardNew
        }
}
