package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.main.common.feature.MMACommonFeature
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingDisplay
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.payment.DeleteCreditCardUseCase
import com.zalnelin.bluebird.domain.payment.DeleteWalletUseCase
import com.zalnelin.bluebird.domain.payment.GetCorporateRulesUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class CorporatePaymentListViewModel(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getCorporateRulesUseCase: GetCorporateRulesUseCase,
    private val deleteCreditCardUseCase: DeleteCreditCardUseCase,
    private val deleteWalletUseCase: DeleteWalletUseCase
) : BaseViewModel() {

    var paymentMethodsLiveData = MutableLiveData<MutableList<PaymentMethod>>()
    val deletePaymentLiveData = PostLiveData<PaymentMethod>()

    fun updatePaymentList(payments: MutableList<PaymentMethod>, withCash: Boolean, defPaymentMethod: PaymentMethod?) {
        // The list is reordered by payment rules only when a default method is given; otherwise
        // the incoming order is kept.
        val paymentList = defPaymentMethod?.let {
            PaymentUtil.sortByPaymentRules(payments, it)
        } ?: payments
        // When withCash is false, cash entries are dropped from whatever list is shown.
        paymentMethodsLiveData.value = if (withCash) {
            paymentList
        } else paymentList.filter { !it.isCash() }.toMutableList()
    }

    fun getPaymentMethods(
        initialPaymentMethods: MutableList<PaymentMethod>,
        selectedPaymentMethod: PaymentMethod?,
        isCashVisible: Boolean,
        productType: String?,
        serviceType: Int?,
        packageCode: String?,
        pickupTime: Date?
    ) {
        // A non-empty list passed in is used as is and no request is made; only an empty list
        // triggers the fetch.
        if (initialPaymentMethods.isNotEmpty())
            updatePaymentList(initialPaymentMethods, isCashVisible, selectedPaymentMethod)
        else
            viewModelScope.launch {
                showLoadingWidget()

                when (val response = getPaymentMethodsUseCase.invoke(
                        productType,
                        serviceType,
                        packageCode,
                        pickupTime
                    )) {
                    is NetworkResponse.Success -> {
                        // If the body has no data, the list is left unchanged, but the loader is
                        // still hidden below. A null sortingByCategory is passed as an empty
                        // string.
                        response.body.data?.let { list ->
                            val sortedList = PaymentMethodUtils.sortedByCategory(
                                    response.body.sortingByCategory ?: "", list)
                                .filter { payment ->
                                    isCashVisible || !payment.isCash()
                                }.toMutableList()

                            updatePaymentList(sortedList, isCashVisible, selectedPaymentMethod)
                        }
                    }
                    is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                    is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                    is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                        GenericErrorResponse.errorByCode(response.code)
                }

                hideLoadingWidget()
            }
    }

    fun refreshPaymentBeforeServe(
        paymentMethod: PaymentMethod,
        productType: String?,
        serviceType: Int?,
        packageCode: String?,
        pickupTime: Date?,
        onComplete: (PaymentMethod) -> Unit
    ) {
        viewModelScope.launch {
            showLoadingWidget()

            getCorporateRulesUseCase(
                paymentMethod,
                productType,
                serviceType,
                packageCode,
                pickupTime,
                paymentMethod.voucherId
            ).apply {
                // The loader is hidden before onComplete runs, so the callback sees no loading
                // widget still showing.
                hideLoadingWidget()
                onComplete.invoke(this)
            }
        }
    }

    fun getTitleToolbar(fromPage: String): Int {
        // Only this exact page key gives the wallet title; any other value gives the payment list
        // title.
        return if (fromPage == "ARG_FROM_ACCOUNT_PAGE") {
            R.string.account_content_wallet
        } else
            R.string.payment_list_title
    }

    fun deletePaymentMethod() {
        PaymentUtil.delete()
    }

    fun deleteCreditCard(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            showLoadingWidget()

            // A null identifier is sent as an empty string rather than skipping the call.
            when(val response = deleteCreditCardUseCase(paymentMethod.identifier ?: "")) {
                is NetworkResponse.Success -> deletePaymentLiveData.post(paymentMethod)
                is NetworkResponse.ServerError -> {
                    // A 204 arrives as a ServerError here but counts as a successful delete, so
                    // the card is posted as removed just like on Success.
                    if (response.code == 204) deletePaymentLiveData.post(paymentMethod)
                    else genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }

            hideLoadingWidget()
        }
    }

    fun deleteWallet(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            showLoadingWidget()

            when(val response = deleteWalletUseCase(paymentMethod.type ?: "", paymentMethod.identifier ?: "")) {
                is NetworkResponse.Success -> deletePaymentLiveData.post(paymentMethod)
                is NetworkResponse.ServerError -> {
                    // A 204 counts as a successful delete, as for credit cards, even though it
                    // arrives as a ServerError.
                    if (response.code == 204) deletePaymentLiveData.post(paymentMethod)
                    else genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }

            hideLoadingWidget()
        }
    }

    fun delayed2Second(onAction: () -> Unit) {
        viewModelScope.launch {
            // Waits 500 ms, then runs onAction inside viewModelScope, so it does not run once the
            // ViewModel is cleared.
            delay(500)
            onAction.invoke()
        }
    }

    /**
     * Returns the launched Job, which is cancelled together with viewModelScope.
     */
    fun showBannerOutstandingPayment(
        onDisplayWidget: (data: MORCheckOutstandingDisplay) -> Unit,
        onHideWidget: () -> Unit
    ) = viewModelScope.launch {
        MMACommonFeature.displayOutstandingBanner(
            onDisplay = { it?.let(onDisplayWidget) },
            onEmpty = { onHideWidget() }
        )
    }
}
