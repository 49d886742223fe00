/*
 * Loads the detail of one subscription order and maps its status to the colour, text and images
 * the receipt screen shows. initPage stores the navigation args. fetchHistoryDetail runs the use
 * case in viewModelScope between showing and hiding the loading widget, and routes the result to
 * the error LiveData or to subscriptionHistoryDetailLiveData. The four mapping functions are pure
 * when-expressions over SubscriptionStatus and share no state with the fetch.
 */
package com.zalnelin.bluebird.ui.pages.receiptsubscription

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionHistoryDetailUseCase
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistoryDetail
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionStatus
import com.zalnelin.bluebird.ui.BaseViewModel
import kotlinx.coroutines.launch

class ReceiptSubscriptionViewModel(
    private val getSubscriptionHistoryDetail: GetSubscriptionHistoryDetailUseCase
) : BaseViewModel() {

    /**
     * Reading args before initPage has run throws UninitializedPropertyAccessException.
     */
    lateinit var args: ReceiptSubscriptionFragmentArgs

    /**
     * Only a Success result posts here; errors go to the base class's error LiveData instead.
     */
    val subscriptionHistoryDetailLiveData = MutableLiveData<SubscriptionHistoryDetail>()

    fun initPage(args: ReceiptSubscriptionFragmentArgs) {
        this.args = args
    }

    /**
     * The order id is passed in by the caller rather than read from args, so this works even if
     * initPage was not called.
     */
    fun fetchHistoryDetail(subsOrderId: Long) {
        viewModelScope.launch {
            showLoadingWidget()
            val result = getSubscriptionHistoryDetail(subsOrderId)
            // postValue delivers to observers on the main thread later, so the loading widget may
            // hide before the new value is observed.
            when (result) {
                is GetSubscriptionHistoryDetailUseCase.Result.GenericError -> {
                    genericErrorLiveData.postValue(result.error)
                }
                is GetSubscriptionHistoryDetailUseCase.Result.NetworkError -> {
                    networkErrorLiveData.postValue(result.error)
                }
                is GetSubscriptionHistoryDetailUseCase.Result.Success -> {
                    subscriptionHistoryDetailLiveData.postValue(result.data)
                }
            }
            hideLoadingWidget()
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour, so the caller still has to resolve it.
     */
    fun receiptStatusColor(subscription: SubscriptionHistoryDetail): Int {
        // As a when-expression without else, this must cover every SubscriptionStatus, so adding a
        // status forces an update here and in the three functions below.
        return when (subscription.subscriptionStatus) {
            SubscriptionStatus.WAITING_FOR_PAYMENT -> R.color.redColorOrange
            SubscriptionStatus.ACTIVE_IN_PROGRESS -> R.color.blue_secondary
            SubscriptionStatus.ACTIVE -> R.color.greenCardNew
            SubscriptionStatus.PAYMENT_FAILED -> R.color.darkGreyBlue
        }
    }

    @StringRes
    fun receiptStatusText(subscription: SubscriptionHistoryDetail): Int {
        return when (subscription.subscriptionStatus) {
            SubscriptionStatus.WAITING_FOR_PAYMENT -> R.string.subscription_active_item_payment_processing
            // Both active states show the same success text; only their colours and images differ.
            SubscriptionStatus.ACTIVE_IN_PROGRESS -> R.string.receipt_status_success
            SubscriptionStatus.ACTIVE -> R.string.receipt_status_success
            SubscriptionStatus.PAYMENT_FAILED -> R.string.receipt_status_failed
        }
    }

    @DrawableRes
    fun receiptImage(subscription: SubscriptionHistoryDetail): Int {
        return when (subscription.subscriptionStatus) {
            // Zero is not a valid resource id, so the two pending states yield no receipt image.
            SubscriptionStatus.WAITING_FOR_PAYMENT -> 0
            SubscriptionStatus.ACTIVE_IN_PROGRESS -> 0
            SubscriptionStatus.ACTIVE -> R.drawable.ic_receipt_success
            SubscriptionStatus.PAYMENT_FAILED -> R.drawable.ic_receipt_subscription_payment_fail
        }
    }

    @DrawableRes
    fun copyImage(subscription: SubscriptionHistoryDetail): Int {
        return when (subscription.subscriptionStatus) {
            SubscriptionStatus.WAITING_FOR_PAYMENT -> R.drawable.ic_copy_text
            SubscriptionStatus.ACTIVE_IN_PROGRESS -> R.drawable.ic_copy_text
            SubscriptionStatus.ACTIVE -> R.drawable.ic_copy_text
            // PAYMENT_FAILED is the only status that uses the danger variant of the copy icon.
            SubscriptionStatus.PAYMENT_FAILED -> R.drawable.ic_copy_text_danger
        }
    }
}
