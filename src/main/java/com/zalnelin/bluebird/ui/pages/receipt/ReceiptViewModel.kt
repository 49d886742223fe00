/*
 * Loads the billing details for the order passed to the receipt screen and maps them to the text,
 * amount, colour and image resources the screen shows. initPage must run first: it stores the
 * arguments that getOrder and the mapping methods read, and it starts the fetch. getOrder shows
 * the loading widget, publishes a successful result into billingDetail, and sends each failure
 * kind to an error LiveData from BaseViewModel. The mapping methods test states in a fixed order:
 * payment failed, payment processing, canceled, then the default. Status and description check
 * outstanding before all of these.
 */
package com.zalnelin.bluebird.ui.pages.receipt

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.BillingDetails
import com.zalnelin.bluebird.domain.order.GetBillingDetailUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodCategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class ReceiptViewModel(private val getBillingDetailUseCase: GetBillingDetailUseCase) : BaseViewModel() {

    /**
     * The mapping methods read this only after seeing a CANCELED order state, but getOrder always
     * reads it, so calling getOrder before initPage throws.
     */
    lateinit var args: ReceiptFragmentArgs

    /**
     * Stays null until a fetch succeeds; a failed fetch leaves the previous value unchanged.
     */
    var billingDetail = ProLiveData<BillingDetails?>(null)

    val errorResourceFetcher = PostLiveData<String?>()

    fun initPage(args: ReceiptFragmentArgs) {
        // Assigned before getOrder, because the launched coroutine reads args to build the
        // request.
        this.args = args
        getOrder()
    }

    fun getOrder() {
        viewModelScope.launch {
            showLoadingWidget()
            // The product and order id come from the navigation argument. Each NetworkResponse
            // subtype leads to exactly one LiveData update, and an unknown error is reported as a
            // general error response.
            when (val response = getBillingDetailUseCase.invoke(args.param.order.takeProduct(), args.param.order.takeOrderId())){
                is NetworkResponse.Success -> {billingDetail.setValue(response.body.data)}
                is NetworkResponse.ServerError -> genericErrorLiveData.setValue(response.body)
                is NetworkResponse.NetworkError -> networkErrorLiveData.setValue(response.error)
                is NetworkResponse.UnknownError -> genericErrorLiveData.setValue(GenericErrorResponse.generalError())
            }
            // Runs after whichever branch matched, so the loading widget is hidden on success and
            // on error alike.
            hideLoadingWidget()
        }
    }

    /**
     * The first true flag wins: an order that is both outstanding and canceled shows the
     * outstanding status.
     */
    fun receiptStatusText(billingDetail: BillingDetails): Int {
        return when {
            billingDetail.isOutStanding -> {
                R.string.receipt_status_outstanding
            }
            billingDetail.isPaymentFailed -> {
                R.string.receipt_status_failed
            }
            billingDetail.isPaymentProcessing -> {
                R.string.receipt_status_process
            }
            // This branch returns the same resource as the general CANCELED branch below, so every
            // canceled order gets the same text whatever its product or payment method.
            billingDetail.orderState == OrderStateEnum.CANCELED &&
                    args.param.order.takeProduct() == ProductEnum.GOLDENBIRD &&
                args.param.order.getPaymentMethod() != PaymentMethodEnum.CASH &&
                args.param.order.getPaymentMethod()?.category == PaymentMethodCategoryEnum.EWALLET -> {
                R.string.receipt_status_cancel
            }
            billingDetail.orderState == OrderStateEnum.CANCELED -> {
                R.string.receipt_status_cancel
            }
            else -> {
                R.string.receipt_status_success
            }
        }
    }

    /**
     * Returns 0, which is never a valid resource id, for the default case, so a caller must check
     * for 0 before resolving the result.
     */
    fun receiptDescriptionText(billingDetail: BillingDetails): Int {
        return when {
            // A missing payment method becomes an empty string, so this branch does not match it.
            // Checking this before plain outstanding keeps the CC_CORPORATE description from being
            // shadowed.
            billingDetail.isOutStanding && (billingDetail.paymentMethod?:"") == PaymentMethodEnum.CC_CORPORATE.type -> {
                R.string.receipt_status_outstanding_description_cc_cp
            }
            billingDetail.isOutStanding -> {
                R.string.receipt_status_outstanding_description
            }
            billingDetail.isPaymentFailed -> {
                R.string.receipt_status_failed_description
            }
            billingDetail.isPaymentProcessing -> {
                R.string.receipt_status_process_description
            }
            billingDetail.orderState == OrderStateEnum.CANCELED &&
                    args.param.order.takeProduct() == ProductEnum.GOLDENBIRD &&
                args.param.order.getPaymentMethod() != PaymentMethodEnum.CASH &&
                args.param.order.getPaymentMethod()?.category == PaymentMethodCategoryEnum.EWALLET -> {
                R.string.receipt_status_cancel_description
            }
            billingDetail.orderState == OrderStateEnum.CANCELED -> {
                R.string.receipt_status_cancel_description
            }
            else -> {
                0
            }
        }
    }

    /**
     * Unlike the status and description methods, outstanding is not tested, so an outstanding bill
     * that is not failed, processing or canceled gets the cost label.
     */
    fun receiptTotalText(billingDetail: BillingDetails): Int {
        return when {
            billingDetail.isPaymentFailed -> {
                R.string.receipt_total_failed_label
            }
            billingDetail.isPaymentProcessing -> {
                R.string.receipt_total_cost_label
            }
            billingDetail.orderState == OrderStateEnum.CANCELED &&
                    args.param.order.takeProduct() == ProductEnum.GOLDENBIRD &&
                args.param.order.getPaymentMethod() != PaymentMethodEnum.CASH &&
                args.param.order.getPaymentMethod()?.category == PaymentMethodCategoryEnum.EWALLET -> {
                R.string.receipt_total_cancel_label
            }
            billingDetail.orderState == OrderStateEnum.CANCELED -> {
                R.string.receipt_total_cancel_label
            }
            else -> {
                R.string.receipt_total_cost_label
            }
        }
    }

    /**
     * A failed payment shows the outstanding amount, while processing and default orders show the
     * final fare, each passed through orZero. A canceled order shows cancellationFee plus
     * adminFee: 5000.0 and 1000.0 give 6000.0.
     */
    fun receiptTotalValue(billingDetail: BillingDetails): Double {
        return when {
            billingDetail.isPaymentFailed -> {
                billingDetail.outstanding.orZero()
            }
            billingDetail.isPaymentProcessing -> {
                billingDetail.finalFare.orZero()
            }
            billingDetail.orderState == OrderStateEnum.CANCELED &&
                    args.param.order.takeProduct() == ProductEnum.GOLDENBIRD &&
                args.param.order.getPaymentMethod() != PaymentMethodEnum.CASH &&
                args.param.order.getPaymentMethod()?.category == PaymentMethodCategoryEnum.EWALLET -> {
                billingDetail.cancellationFee.orZero() +
                    billingDetail.adminFee.orZero()
            }
            billingDetail.orderState == OrderStateEnum.CANCELED -> {
                billingDetail.cancellationFee.orZero() +
                    billingDetail.adminFee.orZero()
            }
            else -> {
                billingDetail.finalFare.orZero()
            }
        }
    }

    /**
     * Canceled orders use the refund background on both canceled branches, and other orders use
     * the success background.
     */
    fun receiptBackgroundStatusColor(billingDetail: BillingDetails): Int {
        return when {
            billingDetail.isPaymentFailed -> {
                R.drawable.bg_radius_8dp_total_cost_failed
            }
            billingDetail.isPaymentProcessing -> {
                R.drawable.bg_radius_8dp_blue
            }
            billingDetail.orderState == OrderStateEnum.CANCELED &&
                    args.param.order.takeProduct() == ProductEnum.GOLDENBIRD &&
                args.param.order.getPaymentMethod() != PaymentMethodEnum.CASH &&
                args.param.order.getPaymentMethod()?.category == PaymentMethodCategoryEnum.EWALLET -> {
                R.drawable.bg_radius_8dp_total_cost_refund
            }
            billingDetail.orderState == OrderStateEnum.CANCELED -> {
                R.drawable.bg_radius_8dp_total_cost_refund
            }
            else -> {
                R.drawable.bg_radius_8dp_total_cost_success
            }
        }
    }

    /**
     * The branch order matches receiptBackgroundStatusColor, so the colour and the background stay
     * paired for each state.
     */
    fun receiptStatusColor(billingDetail: BillingDetails): Int {
        return when {
            billingDetail.isPaymentFailed -> {
                R.color.pastelOrange2
            }
            billingDetail.isPaymentProcessing -> {
                R.color.primary
            }
            billingDetail.orderState == OrderStateEnum.CANCELED &&
                    args.param.order.takeProduct() == ProductEnum.GOLDENBIRD &&
                args.param.order.getPaymentMethod() != PaymentMethodEnum.CASH &&
                args.param.order.getPaymentMethod()?.category == PaymentMethodCategoryEnum.EWALLET -> {
                R.color.redNew
            }
            billingDetail.orderState == OrderStateEnum.CANCELED -> {
                R.color.redNew
            }
            else -> {
                R.color.greenCardNew
            }
        }
    }

    /**
     * The image follows the same precedence as the total methods, so a failed payment shows the
     * warning icon even if the order is also canceled.
     */
    fun receiptImage(billingDetail: BillingDetails): Int {
        return when {
            billingDetail.isPaymentFailed -> {
                R.drawable.ic_receipt_warning
            }
            billingDetail.isPaymentProcessing -> {
                R.drawable.ic_receipt_process_money
            }
            billingDetail.orderState == OrderStateEnum.CANCELED &&
                    args.param.order.takeProduct() == ProductEnum.GOLDENBIRD &&
                args.param.order.getPaymentMethod() != PaymentMethodEnum.CASH &&
                args.param.order.getPaymentMethod()?.category == PaymentMethodCategoryEnum.EWALLET -> {
                R.drawable.ic_receipt_cancel
            }
            billingDetail.orderState == OrderStateEnum.CANCELED -> {
                R.drawable.ic_receipt_cancel
            }
            else -> {
                R.drawable.ic_receipt_success
            }
        }
    }

    /**
     * Ignores its argument and always returns the copy icon.
     */
    fun receiptImageCopy(billingDetail: BillingDetails): Int {
        return R.drawable.ic_copy_text
    }
}
