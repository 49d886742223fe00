package com.zalnelin.bluebird.ui.pages.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.payment.ChangeDefaultPaymentUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isPaymentMethodSame
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeViewModel constructor(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val changeDefaultPaymentUseCase: ChangeDefaultPaymentUseCase
) : BaseViewModel() {

    /**
     * Must be assigned before any method here runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentMethods : MutableLiveData<List<PaymentMethod>>
    /**
     * Held in the companion, so these values are shared by every HomeViewModel instance and
     * outlive any one of them.
     */
    companion object {
        var listService = mutableListOf<BaseService>()
        var payments = mutableListOf<PaymentMethod>()
        var selectedPaymentMethod: PaymentMethod? = null
    }

    fun updatePaymentMethod(
        paymentMethod: PaymentMethod,
        language: String,
        coordinate: MPLCoordinate
    ){

        viewModelScope.launch {
            changeDefaultPaymentUseCase(paymentMethod)
            paymentMethods.value = realignmentLocalPayments(paymentMethod)
            this@HomeViewModel.paymentMethod.postValue(paymentMethod)
            selectedPaymentMethod = paymentMethod
            // A fresh mutable copy, so later changes to the cache do not alter the list held by
            // the LiveData.
            paymentMethods.value?.toMutableList()?.also {
                payments = it
            }
            PreOrder.updatePaymentMethod(paymentMethod)
            PaymentUtil.setSelected(paymentMethod)
            updateHomeServices(language, coordinate)
        }
    }

    /**
     * Every entry's isSelected is recomputed, but only the group matching the chosen method's type
     * gets its personal or corporate flag recomputed. The other group keeps its flag. A null list
     * gives an empty result.
     */
    fun realignmentLocalPayments(paymentMethod: PaymentMethod): List<PaymentMethod> {
        val tempPaymentMethod : List<PaymentMethod> =
            (paymentMethods.value ?: listOf()).map {
            it.copy(isSelected = isPaymentMethodSame(it, paymentMethod))
        }
        var corporatePayment = tempPaymentMethod.filter { isCorporatePayment(it) }
        var nonCorporatePayment  = tempPaymentMethod.filter { !isCorporatePayment(it) }
        if (!isCorporatePayment(paymentMethod)) {
            nonCorporatePayment = nonCorporatePayment.map {
                it.copy(isSelectedPersonal = isPaymentMethodSame(it, paymentMethod))
            }
        }

        if (isCorporatePayment(paymentMethod)) {
            corporatePayment = corporatePayment.map {
                it.copy(isSelectedCorporate = isPaymentMethodSame(it, paymentMethod))
            }
        }

        // Non-corporate methods always come before corporate ones, whatever the input order.
        return  nonCorporatePayment + corporatePayment
    }

    fun checkPayments(language: String, coordinate: MPLCoordinate){
        viewModelScope.launch{
            // show the cached payments while the fresh list loads
            if(payments.isNotEmpty() && selectedPaymentMethod != null) {
                paymentMethods.value = payments
                paymentMethod.value = selectedPaymentMethod
            }
            delay(500)
            payments.clear()
            // A failed request leaves the cache empty rather than keeping the old list.
            payments = getPayments().toMutableList()
            prosesPaymentsData(language, coordinate)
        }
    }

    fun checkCorporatePaymentModalVisibility(list: List<PaymentMethod>) {
        viewModelScope.launch {
            val shouldShowCorporateModal = !isCorporateVisited()
            val shouldShowWelcomeOrEZPayModal = isWelcomeModalVisited() || isEZPayVisited()

            if (shouldShowWelcomeOrEZPayModal && list.isNotEmpty()) {
                val hasCorporatePayment = list.any { isCorporatePayment(it) }

                if (hasCorporatePayment && shouldShowCorporateModal) {
                    showWelcomeCorporateModalLiveData.postAction()
                    // Returning here skips both the close-app counting and the EZ navigation
                    // below.
                    return@launch
                }
            }

            if (shouldShowCorporateModal) {
                StateUtil.setCloseAppCounting(2)
            }

            if (isEZPayVisited()) {
                getNavigationUserForEZPoint()
            }
        }
    }

    fun checkEZPayNavigationVisibility() {
        viewModelScope.launch {
            if (isEZPayVisited()) {
                checkCorporatePaymentModalVisibility(payments)
            } else {
                getNavigationUserForEZPay()
            }
        }
    }

    /**
     * Any non-success response, or a success with null data, becomes an empty list.
     */
    private suspend fun getPayments(): List<PaymentMethod> =
        when (val responsePayment = getPaymentMethodsUseCase()) {
            is NetworkResponse.Success -> {
                responsePayment.body.data ?: listOf()
            }
            else -> {
                listOf()
            }
        }
}
