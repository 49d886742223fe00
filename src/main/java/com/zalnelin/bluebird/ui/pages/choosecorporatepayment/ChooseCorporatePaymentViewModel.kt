/*
 * Backs a corporate payment picker by loading payment methods, wallet data and home service items
 * into LiveData that the screen observes, each in its own viewModelScope coroutine. Payment
 * methods come from the caller's list when one is given, or else from the network, where they are
 * filtered by the cash and corporate flags and optionally reordered around the selected method.
 * Failed payment and wallet requests are ignored, so their LiveData keeps its last value. Two
 * helpers return a Job so the caller can cancel the outstanding-payment banner or a 2-second
 * delayed action.
 */
package com.zalnelin.bluebird.ui.pages.choosecorporatepayment

import com.zalnelin.bluebird.ui.holders.HomeServiceHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.main.common.feature.MMACommonFeature
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingDisplay
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.domain.common.GetHomeServicesUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.GetWalletUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isCorporatePayment

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChooseCorporatePaymentViewModel(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getWalletUseCase: GetWalletUseCase,
    private val getHomeServicesUseCase: GetHomeServicesUseCase
) : BaseViewModel() {
    val paymentMethodsLiveData: MutableLiveData<List<PaymentMethod>> = MutableLiveData()

    val walletBalanceLiveData: MutableLiveData<Wallet> = MutableLiveData()

    private val paymentMethods: MutableLiveData<Any> = MutableLiveData()

    val serviceItemsLiveData: ProLiveData<List<HomeServiceHolder.Item>> = ProLiveData(listOf())

    /**
     * The cash and corporate flags only affect the network path; they are not applied to a
     * non-empty initial list.
     */
    fun getPaymentMethods(
        initialPaymentMethods: List<PaymentMethod>,
        isCashVisible: Boolean,
        isCorporateMode: Boolean,
        selectedPaymentMethod: PaymentMethod?
    ) {
        // A non-empty initial list means no network call at all.
        if (initialPaymentMethods.isNotEmpty()) {
            // With no selected method the list is published unchanged.
            paymentMethodsLiveData.value = selectedPaymentMethod?.let {
                PaymentUtil.sortByPaymentRules(initialPaymentMethods, it)
            } ?: initialPaymentMethods
        } else {
            viewModelScope.launch {
                // Passing type = null requests methods without a type restriction.
                val response = getPaymentMethodsUseCase(type = null)
                // Only Success publishes anything; every error branch is empty.
                when (response) {
                    is NetworkResponse.Success -> {
                        // Cash is dropped unless visible; in corporate mode only corporate payments remain
                        response.body.data?.filter {
                            isCashVisible || !it.isCash()
                        }?.filter {
                            if (isCorporateMode) it.isCorporatePayment() else true
                        }?.also {
                            paymentMethodsLiveData.value = selectedPaymentMethod?.let { method ->
                                PaymentUtil.sortByPaymentRules(it, method)
                            } ?: it
                        }
                    }
                    is NetworkResponse.ServerError -> {}
                    is NetworkResponse.NetworkError -> {}
                    is NetworkResponse.UnknownError -> {}
                }
            }
        }
    }

    fun getWallet(provider: String) {
        viewModelScope.launch {
            val response = getWalletUseCase(provider)
            when (response) {
                is NetworkResponse.Success -> {
                    walletBalanceLiveData.value = response.body.data
                }
                is NetworkResponse.ServerError -> {}
                is NetworkResponse.NetworkError -> {}
                is NetworkResponse.UnknownError -> {}
            }
        }
    }


    fun getHomeServices(language: String, coordinate: MPLCoordinate) {
        viewModelScope.launch {

            val response = getHomeServicesUseCase(coordinate)

            // Null sort values count as 0 and sortedBy is stable, so sorts [2, null, 1] come out
            // as null, 1, 2, with ties keeping server order.
            if (response is NetworkResponse.Success) response.body.data.orEmpty().sortedBy { it.sort ?: 0 }.map {
                it.toServiceWidgetItem(language)
            }.also { categoryDtoList ->
                serviceItemsLiveData.postIfChanged(categoryDtoList)
            } else {
                // Any non-success response replaces the items with an empty list rather than
                // keeping old ones.
                serviceItemsLiveData.postIfChanged(listOf())
            }
        }
    }

    /**
     * The returned Job lets the caller cancel the banner check, for example when the screen goes
     * away.
     */
    fun showBannerOutstandingPayment(onDisplayWidget: (MORCheckOutstandingDisplay) -> Unit, onHideWidget: () -> Unit): Job =
        viewModelScope.launch {
            MMACommonFeature.displayOutstandingBanner(
                onDisplay = { it?.let(onDisplayWidget) },
                onEmpty = { onHideWidget() }
            )
        }

    fun delayed2Second(onAction: () -> Unit): Job =
        viewModelScope.launch {
            // Cancelling the returned Job during this 2000 ms suspension prevents onAction from
            // running.
            delay(2000L)
            onAction()
        }
}
