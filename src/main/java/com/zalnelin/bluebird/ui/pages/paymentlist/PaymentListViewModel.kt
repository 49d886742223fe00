package com.zalnelin.bluebird.ui.pages.paymentlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.payment.DeleteCreditCardUseCase
import com.zalnelin.bluebird.domain.payment.DeleteWalletUseCase
import com.zalnelin.bluebird.domain.payment.GetCorporateRulesUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Date
import com.zalnelin.bluebird.ui.pages.paymentlist.delayed2Second as delayed2SecondIn
import com.zalnelin.bluebird.ui.pages.paymentlist.deleteCreditCard as deleteCreditCardIn
import com.zalnelin.bluebird.ui.pages.paymentlist.deleteWallet as deleteWalletIn
import com.zalnelin.bluebird.ui.pages.paymentlist.getPaymentMethods as getPaymentMethodsIn
import com.zalnelin.bluebird.ui.pages.paymentlist.refreshPaymentBeforeServe as refreshPaymentBeforeServeIn

/**
 * Payment list: loads the user's payment methods (cash left out unless asked for), deletes a card
 * or wallet, and refreshes a corporate method's rules before it is handed back. The request
 * bodies are the suspend functions beside this file; these members start them in viewModelScope.
 */
class PaymentListViewModel(
    val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    val deleteCreditCardUseCase: DeleteCreditCardUseCase,
    val deleteWalletUseCase: DeleteWalletUseCase,
    val getCorporateRulesUseCase: GetCorporateRulesUseCase
) : BaseViewModel() {

    val paymentMethodsLiveData = MutableLiveData<List<PaymentMethod>>()
    val removedPaymentMethod = PostLiveData<PaymentMethod>()
    val errorLiveData = PostLiveData<GenericErrorResponse?>()
    val networkErrorMessage = PostLiveData<IOException>()
    val loadingShimmerInvoke = PostLiveData<Boolean>()

    /** A request starts: the list shows its loading shimmer. */
    fun setLoading(isRefresh: Boolean) {
        loadingShimmerInvoke.value = true
    }

    /** false when the request is over: the shimmer goes. */
    fun setSubmitting(isSubmitting: Boolean) {
        loadingShimmerInvoke.value = isSubmitting
    }

    /** The caller's own methods show at once; the fetched list replaces them. */
    fun loadPaymentMethods(
        initialPaymentMethods: List<PaymentMethod>,
        isCashVisible: Boolean,
        productType: String?,
        serviceType: Int?,
        pickUpTime: Date?
    ) {
        if (initialPaymentMethods.isNotEmpty()) paymentMethodsLiveData.value = initialPaymentMethods
        viewModelScope.launch { getPaymentMethodsIn(productType.orEmpty(), serviceType, pickUpTime, isCashVisible) }
    }

    fun deleteCreditCard(paymentMethod: PaymentMethod) {
        viewModelScope.launch { deleteCreditCardIn(paymentMethod) }
    }

    fun deleteWallet(paymentMethod: PaymentMethod) {
        viewModelScope.launch { deleteWalletIn(paymentMethod) }
    }

    fun refreshPaymentBeforeServe(paymentMethod: PaymentMethod, pickupTime: Date?, onComplete: (PaymentMethod) -> Unit) {
        viewModelScope.launch { refreshPaymentBeforeServeIn(paymentMethod, pickupTime, onComplete) }
    }

    fun delayed2Second(onAction: () -> Unit) {
        viewModelScope.launch { delayed2SecondIn(onAction) }
    }
}
