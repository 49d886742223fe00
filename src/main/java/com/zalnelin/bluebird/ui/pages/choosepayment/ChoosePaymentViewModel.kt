/*
 * Supplies a payment chooser with an ordered list of payment methods and a wallet balance, both
 * published through LiveData. Payment methods come either from a list the caller passes in or,
 * when that list is empty, from a network use case whose result is filtered for cash and corporate
 * mode. Both paths put the selected method first and then methods in its category. Network calls
 * run in viewModelScope, and failed responses leave the LiveData values unchanged.
 */
package com.zalnelin.bluebird.ui.pages.choosepayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.main.common.feature.MMACommonFeature
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingDisplay
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.GetWalletUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChoosePaymentViewModel(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getWalletUseCase: GetWalletUseCase,
) : BaseViewModel() {

    /**
     * Written by both branches of getPaymentMethods, directly or from a coroutine on
     * viewModelScope's main dispatcher.
     */
    var paymentMethodsLiveData = MutableLiveData<List<PaymentMethod>>()
    var walletBalanceLiveData = MutableLiveData<Wallet>()

    fun getPaymentMethods(
        initialPaymentMethods: List<PaymentMethod>,
        isCashVisible: Boolean,
        isCorporateMode: Boolean,
        selectedPaymentMethod: PaymentMethod?
    ) {
        // A non-empty caller list skips the network and both filters, so isCashVisible and
        // isCorporateMode have no effect on this path.
        if (initialPaymentMethods.isNotEmpty()) {
            // Selected payment first, then its category, then by category
            paymentMethodsLiveData.value = selectedPaymentMethod?.let { selected ->
                initialPaymentMethods.sortedWith(
                    compareByDescending<PaymentMethod> { PaymentMethodUtils.isSelectedPayment(it, selected) }
                        .thenByDescending { it.category == selected.category }
                        .thenBy { it.category }
                ).toMutableList()
            } ?: initialPaymentMethods.sortedByDescending {
                // Sorting is stable, so methods with equal keys keep the order they had in the
                // input list.
                PaymentMethodUtils.isSelectedPayment(
                    it,
                    selectedPaymentMethod
                )
            }
        } else {
            viewModelScope.launch {
                when (val response = getPaymentMethodsUseCase()) {
                    is NetworkResponse.Success -> {
                        // A null data body leaves paymentMethodsLiveData at its previous value.
                        val data = response.body.data
                        data?.let {
                            // Holds every fetched method that passes both filters: cash methods
                            // are dropped unless isCashVisible, and in corporate mode only
                            // corporate payments remain.
                            val isCashOnly = it
                                .filter { item -> if (isCashVisible) true else !item.isCash() }
                                .filter { item -> if (isCorporateMode) item.isCorporatePayment() else true }

                            // Unlike the caller-list path, no category tiebreak is added here. For
                            // a selected method A in category X, the order is A, then other X
                            // methods in fetched order, then the rest in fetched order.
                            when (selectedPaymentMethod) {
                                null -> paymentMethodsLiveData.value =
                                    isCashOnly.sortedByDescending { item -> PaymentMethodUtils.isSelectedPayment(item, selectedPaymentMethod) }

                                else -> paymentMethodsLiveData.value = isCashOnly.sortedWith(
                                    compareByDescending<PaymentMethod> { item -> PaymentMethodUtils.isSelectedPayment(item, selectedPaymentMethod) }
                                        .thenByDescending { item -> item.category == selectedPaymentMethod.category }
                                ).toMutableList()
                            }
                        }
                    }
                    is NetworkResponse.ServerError,
                    is NetworkResponse.NetworkError,
                    is NetworkResponse.UnknownError -> {
                    }
                }
            }
        }
    }

    fun getWallet(provider: String) {
        viewModelScope.launch {
            when (val response = this@ChoosePaymentViewModel.getWalletUseCase.invoke(provider)) {
                is NetworkResponse.Success -> {
                    // Any error response is ignored, and the last wallet stays published.
                    walletBalanceLiveData.value = response.body.data
                }
                is NetworkResponse.ServerError,
                is NetworkResponse.NetworkError,
                is NetworkResponse.UnknownError -> {
                }
            }
        }
    }

    /**
     * Returns the Job so the caller can cancel the banner check. A null display value is dropped
     * instead of being passed to onDisplayWidget.
     */
    fun showBannerOutstandingPayment(
        onDisplayWidget: (MORCheckOutstandingDisplay) -> Unit,
        onHideWidget: () -> Unit
    ): Job {
        return viewModelScope.launch {
            MMACommonFeature.displayOutstandingBanner({ it?.let(onDisplayWidget) }, onHideWidget)
        }
    }

    /**
     * Runs the action after waiting two seconds.
     */
    private fun delayed2Second(
        onAction: () -> Unit
    ) {
        // Because the coroutine is tied to viewModelScope, clearing the ViewModel before the delay
        // ends cancels it, and onAction never runs.
        viewModelScope.launch {
            delay(2000L)
            onAction.invoke()
        }
    }
}
