/*
 * Resolves a payment method for the payment modal and publishes it through a LiveData, and
 * separately checks for an outstanding-payment banner. The nullable-method entry point either
 * publishes trip vouchers directly or unpacks the method's fields into the explicit-parameter
 * overload. That overload calls the use case in its own coroutine and routes each network outcome
 * to the result LiveData or to the error LiveData inherited from BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.modalpayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.main.common.feature.MMACommonFeature
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingDisplay
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.launch
import java.util.Date

class ModalPaymentViewModel(private val getPaymentMethodUseCase: GetPaymentMethodUseCase) :
    BaseViewModel() {

    /**
     * Written with postValue, so observers receive the value asynchronously on the main thread.
     */
    val paymentMethodLiveData: MutableLiveData<PaymentMethod> = MutableLiveData()

    fun getPaymentMethod(
        method: PaymentMethod?,
        productType: String? = null,
        serviceType: Int? = null,
        packageCode: String? = null,
        pickupTime: Date?
    ) = viewModelScope.launch {
        showLoadingWidget(false)
        // A null method goes to the elvis branch, passing null provider, identifier and voucherId;
        // the overload turns provider and identifier into empty strings.
        method?.let {
            // Trip vouchers are published unchanged with no network call, and return@launch skips
            // the lookup below.
            if (it.isTripVoucher()) {
                paymentMethodLiveData.postValue(method)
                hideLoadingWidget(true)
                return@launch
            }
            getPaymentMethod(
                it.type,
                it.identifier,
                productType,
                serviceType,
                packageCode,
                pickupTime,
                it.voucherId
            )
        } ?: getPaymentMethod(
            null,
            null,
            productType,
            serviceType,
            packageCode,
            pickupTime,
            null
        )
    }

    fun getPaymentMethod(
        provider: String?,
        identifier: String?,
        productType: String?,
        serviceType: Int?,
        packageCode: String?,
        pickupTime: Date?,
        voucherId: String?
    ) {
        // The loading widget is shown before the coroutine starts and hidden only after one of the
        // response branches has run.
        showLoadingWidget(false)

        viewModelScope.launch {
            // Success posts body.data, and ServerError and NetworkError forward their payloads.
            // UnknownError has no body, so a generic error is built from its code.
            when (val response = getPaymentMethodUseCase.invoke(
                provider.orEmpty(),
                identifier.orEmpty(),
                productType,
                serviceType,
                packageCode,
                pickupTime,
                voucherId
            )) {
                is NetworkResponse.Success -> paymentMethodLiveData.postValue(response.body.data)
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                    GenericErrorResponse.errorByCode(response.code)
            }
            hideLoadingWidget(true)
        }
    }

    fun showBannerOutstandingPayment(
            onDisplayWidget: (MORCheckOutstandingDisplay?) -> Unit,
            onHideWidget : () -> Unit
    ) = viewModelScope.launch {
        // Both callbacks are forwarded as given: display data goes to onDisplayWidget, and a hide
        // request goes to onHideWidget.
        MMACommonFeature.displayOutstandingBanner(
            { onDisplayWidget(it) },
            { onHideWidget() }
        )
    }

}
