/*
 * Drives a screen for retrying payment of an outstanding order. initPage stores the navigation
 * args and calls loadPaymentInfo. That call publishes the order's current payment, then loads
 * either the list of payment methods (card payments) or the wallet for the order's provider. A
 * user's pick goes through updatePaymentMethod, and checkBeforeRetryPayment recharges the order
 * with either that new payment or the order's stored one. Results go out through
 * onRetryPaymentInfoLiveData and the inherited error LiveData; initPage must run before
 * refreshPage or any retry, since those read args.
 */
package com.zalnelin.bluebird.ui.pages.outstandingpayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.response.RetryPaymentResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.PaymentTypeWithIdentifierModel
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.data.payment.response.PaymentMethodsResponse
import com.zalnelin.bluebird.domain.order.RechargeOrderUseCase
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.GetWalletUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.launch

class OutstandingPaymentViewModel constructor(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getWalletUseCase: GetWalletUseCase,
    private val rechargeOrderUseCase: RechargeOrderUseCase
) : BaseViewModel() {

    /**
     * Set only by initPage; refreshPage and both retry methods read it, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var args: OutstandingPaymentFragmentArgs
    val getWalletLiveData = PostLiveData<Wallet>()
    val onRetryPaymentInfoLiveData = ActionLiveData()
    var paymentMethods = MutableLiveData<List<PaymentMethod>>()
    /**
     * Holds the method the user picked via updatePaymentMethod, while getSelectedPaymentMethod
     * holds the order's existing payment set by loadPaymentInfo.
     */
    var updateSelectedPaymentMethod = MutableLiveData<PaymentTypeWithIdentifierModel>()
    var getSelectedPaymentMethod = MutableLiveData<PaymentTypeWithIdentifierModel>()
    var updatePaymentSelected = MutableLiveData<PaymentTypeWithIdentifierModel?>()
    /**
     * Starts false; when true, checkBeforeRetryPayment recharges with updatePaymentSelected rather
     * than the order's stored payment.
     */
    var isUpdatePaymentMethod = MutableLiveData<Boolean>(false)

    fun initPage(args: OutstandingPaymentFragmentArgs) {
        this.args = args
        loadPaymentInfo(args.param.orderDetail)
    }

    fun refreshPage() {
        loadPaymentInfo(args.param.orderDetail)
    }

    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        // Both identifier and paymentToken are filled from paymentMethod.identifier, so the picked
        // method's identifier doubles as its payment token.
        updateSelectedPaymentMethod.value = PaymentTypeWithIdentifierModel(
            paymentMethod = paymentMethod,
            paymentMethodType = paymentMethod.toPaymentMethodEnum(),
            displayName = paymentMethod.getDisplayName(),
            identifier = paymentMethod.identifier,
            paymentToken = paymentMethod.identifier,
        )
        PaymentUtil.setSelected(paymentMethod)
        // Posts the inherited refresh signal after the selection is stored, so observers see the
        // new value when they react.
        refreshPayment()
    }

    fun refreshPayment() {
        refresh.post()
    }


    fun loadPaymentInfo(detail: OrderDetail) {
        // Set synchronously before any network call; a null display name becomes an empty string.
        getSelectedPaymentMethod.value = PaymentTypeWithIdentifierModel(
            paymentMethodType = detail.paymentMethodEnum,
            displayName = detail.paymentDisplayName ?: "",
            paymentToken = detail.epaymentToken,
            identifier = detail.paymentIdentifier,
        )

        // Card payments load the full method list and return early, so the wallet is fetched only
        // for other payment types.
        if (PaymentMethodUtils.isCC(detail.paymentMethodEnum.type)) {
            checkPayments()
            return
        }

        // The order's paymentMethod string is used as the wallet provider, falling back to an
        // empty string when null.
        getWallet(detail.paymentMethod ?: "")
    }


    fun checkPayments() {
        viewModelScope.launch {
            // getPayments turns every non-success response into an empty list, so a failed load
            // shows as no methods and posts no error.
            val paymentMethods = getPayments()
            this@OutstandingPaymentViewModel.paymentMethods.value = paymentMethods
        }
    }

    private suspend fun getPayments(): List<PaymentMethod> {
        return when (val response = getPaymentMethodsUseCase.invoke()) {
            is NetworkResponse.Success -> {
                val body = response.body as PaymentMethodsResponse
                // A null data field in the response also yields an empty list.
                body.data.orEmpty()
            }
            else -> emptyList()
        }
    }

    private fun getWallet(provider: String) {
        viewModelScope.launch {
            when (val response = getWalletUseCase.invoke(provider)) {
                is NetworkResponse.Success -> {
                    // The posted wallet is null when the response's data field is null.
                    getWalletLiveData.value = (response.body as RetrofitResponse<*>).data as Wallet?
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
                }
            }
        }
    }

    /**
     * Chooses the payment source for the recharge; a null isUpdatePaymentMethod counts as false
     * via orFalse.
     */
    fun checkBeforeRetryPayment() {
        if (isUpdatePaymentMethod.value.orFalse()) {
            // updatePaymentSelected may be null; retryWithNewPayment then sends empty strings for
            // both method and token.
            retryWithNewPayment(updatePaymentSelected.value)
        } else {
            retryPaymentWithLatestPayment()
        }
    }

    fun retryWithNewPayment(data: PaymentTypeWithIdentifierModel?) {
        viewModelScope.launch {
            // A null orderId is sent as 0 and a null productType as an empty string.
            val response = rechargeOrderUseCase.invoke(
                orderId = args.param.orderDetail.orderId.orZero(),
                productType = args.param.orderDetail.productType.orEmpty(),
                paymentMethod = data?.paymentMethod?.type.orEmpty(),
                paymentToken = data?.paymentToken.orEmpty()
            )
            when (response) {
                is NetworkResponse.Success -> {
                    val body = response.body as RetryPaymentResponse
                    // A successful HTTP response whose success flag is false or null is reported
                    // as a general error, not as a completed retry.
                    if (body.success.orFalse()) {
                        // Fires a one-shot action so the screen reacts once to the successful
                        // retry.
                        onRetryPaymentInfoLiveData.postAction()
                    } else {
                        genericErrorLiveData.value = GenericErrorResponse.generalError()
                    }
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    // Errors without a typed body are mapped to a generic error by their HTTP
                    // code.
                    genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
                }
            }
        }
    }

    fun retryPaymentWithLatestPayment() {
        viewModelScope.launch {
            // Reuses the order's stored payment type and token and ignores any method picked on
            // this screen; a null token becomes an empty string.
            val response = rechargeOrderUseCase.invoke(
                orderId = args.param.orderDetail.orderId.orZero(),
                productType = args.param.orderDetail.productType.orEmpty(),
                paymentMethod = args.param.orderDetail.paymentMethodEnum.type,
                paymentToken = args.param.orderDetail.epaymentToken.orEmpty(),
            )
            when (response) {
                is NetworkResponse.Success -> {
                    val body = response.body as RetryPaymentResponse
                    // Same outcome rule as retryWithNewPayment: only an explicit true success flag
                    // counts as a completed retry.
                    if (body.success.orFalse()) {
                        onRetryPaymentInfoLiveData.postAction()
                    } else {
                        genericErrorLiveData.value = GenericErrorResponse.generalError()
                    }
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
                }
            }
        }
    }

}
