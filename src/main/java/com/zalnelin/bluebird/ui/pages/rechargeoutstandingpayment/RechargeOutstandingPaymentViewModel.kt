/*
 * Connects the outstanding-payment screen to MOROutstandingOrdersFeature. Each public method
 * launches a coroutine in viewModelScope, calls the matching feature function and routes its
 * callbacks into observable holders for the toolbar, page, loading shimmer, failure and success
 * message. paymentList is overwritten with whatever list the feature reports from initPage or
 * onPaymentSelected. Concurrent calls are not serialized here, so overlapping launches may
 * interleave their page updates.
 */
package com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstanding
import com.belnolin.my.sdk.order.outstanding_orders.feature.MOROutstandingOrdersFeature
import com.belnolin.my.sdk.order.outstanding_orders.feature.MOROutstandingOrdersPage
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.launch
import unnamed.MOROutstandingOrdersToolbarView

class RechargeOutstandingPaymentViewModel : BaseViewModel() {

    /**
     * Empty until an onPayments callback fires, and each callback replaces the list rather than
     * merging into it.
     */
    var paymentList = listOf<MPMOutstanding>()

    /**
     * Starts false and stays true between a feature's onLoading and onLoaded callbacks.
     */
    val shimmerLoadingLiveData = ProLiveData(false)

    val onDisplayToolbar = PostLiveData<MOROutstandingOrdersToolbarView>()

    val onDisplayPage = PostLiveData<MOROutstandingOrdersPage>()

    /**
     * Has no payload and fires from the onFailed callback of both initPage and onPaymentSelected.
     */
    val onPaymentFailed = ActionLiveData()

    val onPaymentSuccessMessage = PostLiveData<String>()

    /**
     * onEmpty has no handling, so an empty result sends the screen no extra signal beyond any page
     * update.
     */
    fun initPage() = viewModelScope.launch {
        MOROutstandingOrdersFeature.initPage(
            onToolbar = {
                onDisplayToolbar.value = it
            },
            onPage = {
                onDisplayPage.value = it
            },
            onPayments = {
                paymentList = it
            },
            onLoading = {
                shimmerLoadingLiveData.value = true
            },
            onLoaded = {
                shimmerLoadingLiveData.value = false
            },
            onEmpty = {

            },
            onFailed = {
                onPaymentFailed.postAction()
            }
        )
    }

    /**
     * Uses the same callback routing as initPage except the toolbar, so selecting a payment
     * refreshes the page and payment list without re-emitting the toolbar.
     */
    fun onPaymentSelected(selectedPayment: MPMOutstanding) = viewModelScope.launch {
        MOROutstandingOrdersFeature.onPaymentSelected(
            outstanding = selectedPayment,
            onPage = {
                onDisplayPage.value = it
            },
            onPayments = {
                paymentList = it
            },
            onLoading = {
                shimmerLoadingLiveData.value = true
            },
            onLoaded = {
                shimmerLoadingLiveData.value = false
            },
            onEmpty = {

            },
            onFailed = {
                onPaymentFailed.postAction()
            }
        )
    }

    /**
     * Keeps no selection state of its own and only republishes the page the feature returns.
     */
    fun onCheckedChange(outstandingOrder: MOROutstanding, isChecked: Boolean) = viewModelScope.launch {
        MOROutstandingOrdersFeature.onCheckedChange(
            outstandingOrder,
            isChecked,
            onPage = {
                onDisplayPage.value = it
            }
        )
    }

    fun onCheckedAll(isChecked: Boolean) = viewModelScope.launch {
        MOROutstandingOrdersFeature.onCheckedAll(
            isChecked,
            onPage = {
                onDisplayPage.value = it
            }
        )
    }

    /**
     * No failure or loading callback is passed, so a failed payment raises no onPaymentFailed
     * event and no shimmer.
     */
    fun payOutstanding() = viewModelScope.launch {
        MOROutstandingOrdersFeature.payOutstanding(
            onPage = {
                onDisplayPage.value = it
            },
            onSuccess = {
                onPaymentSuccessMessage.postValue(it)
            }
        )
    }
}
