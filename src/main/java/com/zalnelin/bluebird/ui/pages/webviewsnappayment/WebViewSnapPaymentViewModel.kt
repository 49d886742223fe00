package com.zalnelin.bluebird.ui.pages.webviewsnappayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.domain.snap.SendSnapNotificationUseCase
import com.zalnelin.bluebird.utils.PostLiveData
import kotlinx.coroutines.launch

class WebViewSnapPaymentViewModel constructor(
    private val sendSnapNotification: SendSnapNotificationUseCase
) : ViewModel() {

    val loadingStateLiveData = PostLiveData<Boolean>()

    fun setLoadingState(isLoading: Boolean) {
        loadingStateLiveData.postValue(isLoading)
    }

    /**
     * Sends a notification for the Snap payment based on payment type and status.
     * @param paymentType The payment type.
     * @param isSuccess Indicates the success of the payment.
     */
    fun sendSnapNotification(paymentType: String, isSuccess: Boolean) {
        // viewModelScope ties the call to this ViewModel's lifetime. It is cancelled when the
        // ViewModel is cleared, and its result never reaches the caller.
        viewModelScope.launch {
            sendSnapNotification.invoke(paymentType, isSuccess)
        }
    }
}
