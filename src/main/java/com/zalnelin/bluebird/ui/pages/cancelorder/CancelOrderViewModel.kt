/*
 * Drives the cancel-order page: initPage stores the fragment arguments, then loads the
 * cancellation reasons and, for GoldenBird orders not paid in cash, the cancellation fee,
 * publishing each result on its own PostLiveData. cancelOrder picks one of two cancel calls. Both
 * share the isCancelProcessing flag so only one cancellation runs at a time, wrap the call in the
 * loading widget, and report success on cancelOrderLiveData or failure on the base class's error
 * LiveData. Other helpers derive product and payment checks from args, and pick drawables and
 * colors for selected reason items. initPage must run first, since every other method reads args.
 */
package com.zalnelin.bluebird.ui.pages.cancelorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.common.models.CancelReasons
import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderByOrderIdUseCase
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderUseCase
import com.zalnelin.bluebird.domain.cancelorder.GetCancelReasonsUseCase
import com.zalnelin.bluebird.domain.cancelorder.GetCancellationFeeUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum

import kotlinx.coroutines.launch

class CancelOrderViewModel(
    private val getCancelReasonsUseCase: GetCancelReasonsUseCase,
    private val cancelOrderByOrderIdUseCase: CancelOrderByOrderIdUseCase,
    private val getCancellationFeeUseCase: GetCancellationFeeUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase
) : BaseViewModel() {
    /**
     * Set only by initPage; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var args: CancelOrderFragmentArgs
    /**
     * Guard shared by both cancel paths; every result branch clears it so the user can retry after
     * a failure.
     */
    var isCancelProcessing = false

    val cancelReasonsLiveData = PostLiveData<CancelReasons>()
    val cancellationFeeLiveData = PostLiveData<CancellationFee>()
    val cancelOrderLiveData = PostLiveData<Boolean>()
    private val _cancellationReason = MutableLiveData<String>()

    fun initPage(args: CancelOrderFragmentArgs) {
        this.args = args

        // Reasons are fetched in both branches; only GoldenBird orders paid by non-cash also fetch
        // the fee, so cash orders never populate cancellationFeeLiveData.
        if (args.order != null && isGoldenBirdNonCash()) {
            getCancellationReason(args.order?.productType, args.order.orderId)
            getCancellationFee()
        } else {
            getCancellationReason(args.order?.productType, args.order.orderId)
        }
    }

    fun getCancellationReason(productType: String?, orderId: Long?) {
        viewModelScope.launch {
            // A null productType skips the call, leaving response null, so the else branch posts
            // nothing; a null orderId is sent as 0.
            when (val response = productType?.let {
                getCancelReasonsUseCase.invoke(productType = it, orderId = orderId ?: 0)
            }) {
                is NetworkResponse.Success -> cancelReasonsLiveData.postValue(response.body)
                else -> {}
            }
        }
    }

    private fun getCancellationFee() {
        viewModelScope.launch {
            // The order id is sent as the bookingId; without an order id no request is made and
            // nothing is posted.
            when (val response = args.order?.orderId?.let {
                getCancellationFeeUseCase.invoke(
                    bookingId = it
                )
            }) {
                is NetworkResponse.Success -> cancellationFeeLiveData.postValue(response.body.data)
                else -> {}
            }
        }
    }

    /**
     * [fee] is the cancellation fee the page showed the rider (none for cash, whose fee is not
     * asked for).
     */
    fun cancelOrder(product: String, reason: String, fee: CancellationFee) {
        // GoldenBird orders that are not new go through cancelOrderUseCase with the fees shown.
        // New GoldenBird and all other products cancel by order id.
        if (isGoldenBird() && !args.order.takeIsNewGb()) {
            // Fees come from the passed CancellationFee and are converted to Float for the
            // request.
            cancelOrderGoldenBird(
                product,
                reason,
                fee.takeCancellationFee().toFloat(),
                fee.takeAdminFee().toFloat()
            )
        } else {
            cancelOrdersByOrderId(product, reason)
        }
    }

    fun cancelOrderGoldenBird(
        product: String,
        reason: String,
        cancellationFee: Float = 0.0f,
        adminFee: Float = 0.0f
    ) {
        viewModelScope.launch {
            // Ignore the request while another cancellation is still running
            if (isCancelProcessing) {
                return@launch
            }
            isCancelProcessing = true

            showLoadingWidget()
            // A null orderId gives a null response, which falls to the else branch and only hides
            // the loader.
            when (
                val response = args.order.orderId?.let {
                    cancelOrderUseCase.invoke(
                        reason,
                        it,
                        cancellationFee = cancellationFee,
                        adminFee = adminFee
                    )
                }
            ) {
                is NetworkResponse.Success -> {
                    response.body
                    hideLoadingWidget()
                    isCancelProcessing = false
                    // Results are set with value on the main thread, so observers get them at once
                    // rather than through a posted update.
                    cancelOrderLiveData.value = true
                }
                is NetworkResponse.ServerError -> {
                    // A 204 response is treated as a successful cancellation
                    if (response.code == 204) {
                        hideLoadingWidget()
                        isCancelProcessing = false
                        cancelOrderLiveData.value = true
                    } else {
                        hideLoadingWidget()
                        isCancelProcessing = false
                        // The server's error body is handed to the shared generic error handler.
                        genericErrorLiveData.value = response.body
                    }
                }
                is NetworkResponse.NetworkError -> {
                    hideLoadingWidget()
                    isCancelProcessing = false
                    // Connectivity failures go to the separate network-error channel.
                    networkErrorLiveData.value = response.error
                }
                else -> {
                    // Any other outcome, including a skipped call, ends silently with no success
                    // or error signal.
                    hideLoadingWidget()
                    isCancelProcessing = false
                }
            }
        }
    }

    /**
     * Same flow and result handling as cancelOrderGoldenBird, but sends the product and reason
     * with no fee amounts.
     */
    fun cancelOrdersByOrderId(product: String, reason: String) {
        viewModelScope.launch {
            // Ignore the request while another cancellation is still running
            if (isCancelProcessing) {
                return@launch
            }
            isCancelProcessing = true

            showLoadingWidget()
            when (
                val response = args.order.orderId?.let {
                    cancelOrderByOrderIdUseCase.invoke(
                        it,
                        product,
                        reason
                    )
                }
            ) {
                is NetworkResponse.Success -> {
                    hideLoadingWidget()
                    isCancelProcessing = false
                    cancelOrderLiveData.value = true
                }
                is NetworkResponse.ServerError -> {
                    // A 204 response is treated as a successful cancellation
                    if (response.code == 204) {
                        hideLoadingWidget()
                        isCancelProcessing = false
                        cancelOrderLiveData.value = true
                    } else {
                        hideLoadingWidget()
                        isCancelProcessing = false
                        genericErrorLiveData.value = response.body
                    }
                }
                is NetworkResponse.NetworkError -> {
                    hideLoadingWidget()
                    isCancelProcessing = false
                    networkErrorLiveData.value = response.error
                }
                else -> {
                    hideLoadingWidget()
                    isCancelProcessing = false
                }
            }
        }
    }

    fun isGoldenBird(): Boolean {
        // A null order makes takeProduct null, which compares false, so such orders are not
        // GoldenBird.
        return args.order?.takeProduct() == ProductEnum.GOLDENBIRD
    }

    fun isNewGb(): Boolean {
        return args.order.takeIsNewGb()
    }

    fun isGoldenBirdNonCash(): Boolean {
        return this.isGoldenBird() && this.isPaymentUseNonCash()
    }

    fun isPaymentUseNonCash(): Boolean {
        // A missing payment method also counts as non-cash, because null never equals the CASH
        // type.
        return args.order?.paymentMethod_2?.type != PaymentMethodEnum.CASH.type
    }

    /**
     * Returns 0 until the fee response has been delivered, and always for orders where the fee was
     * never fetched.
     */
    fun getCancellationFeeValue(): Float {
        return cancellationFeeLiveData.value?.takeCancellationFee()?.toFloat() ?: 0.0f
    }

    /**
     * Falls back to 0 in the same cases as the cancellation fee.
     */
    fun getAdminFeeValue(): Float {
        return cancellationFeeLiveData.value?.takeAdminFee()?.toFloat() ?: 0.0f
    }

    fun getOrder(): OrderDetail {
        return args.order
    }

    /**
     * Drawable resource for a reason row, depending on whether it is the selected one.
     */
    fun getBackgroundSelected(isSelected: Boolean): Int {
        return if (isSelected) R.drawable.bg_item_list_feedback_selected else R.drawable.bg_item_list_feedback_unselected
    }

    /**
     * Color resource for a reason row's text, following the same selection state.
     */
    fun getTextColorSelected(isSelected: Boolean): Int {
        return if (isSelected) R.color.primary else R.color.blackCardNew
    }
}
