/*
 * Requests a password-reset email through the use case and publishes the outcome as LiveData:
 * success data, error details from the base class, and tracking parameters for the screen to send.
 * The loading widget is shown before the request and hidden after it returns.
 */
package com.zalnelin.bluebird.ui.pages.forgotpasswordsuccess

import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.user.response.ForgotPasswordResponse
import com.zalnelin.bluebird.domain.user.ForgotPasswordUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import kotlinx.coroutines.launch

class ForgotPasswordSuccessViewModel(val forgotPasswordUseCase: ForgotPasswordUseCase) : BaseViewModel() {

    /**
     * The private setter means only this class can replace the LiveData instance; observers can
     * only read it.
     */
    var forgotPasswordLiveData = PostLiveData<ForgotPasswordResponse>()
        private set
    internal val requestDataSentEventLiveData = PostLiveData<TrackingEventHelper.Params>()

    internal fun forgotPassword(email: String) {
        viewModelScope.launch {
            showLoadingWidget()
            // The email is the only real input; the second argument is always passed as null.
            when (val response = forgotPasswordUseCase(email, null)) {
                is NetworkResponse.Success -> {
                    // The HTTP code is sent as text, so a 200 response is tracked as "200".
                    sendForgotPasswordSuccessEvent(response.code.toString())
                    val responseData = response.body.data
                    forgotPasswordLiveData.value = responseData
                    hideLoadingWidget()
                }
                is NetworkResponse.ServerError -> {
                    // The server's error body goes straight to the shared error LiveData, and no
                    // tracking event is sent on this branch.
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    // A network failure has no response code, so the fixed string "503" is tracked
                    // instead.
                    sendForgotPasswordSuccessEvent("503")
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            // This runs after every branch, so the loading widget is hidden whatever the outcome.
            hideLoadingWidget()
        }
    }

    /**
     * A null code becomes an empty responseCode through orEmpty, and the params are posted rather
     * than assigned.
     */
    fun sendForgotPasswordSuccessEvent(errorCode: String?) {
        val type = TrackerEventType.GA_FORGOT_PASSWORD_VERIFICATION_SENT_SCREEN
        // Category, action and label all carry the screen's tracker value
        val event = GoogleAnalyticsEvent(type.value, type.value, type.value)
        requestDataSentEventLiveData.post(
            TrackingEventHelper.Params(
                googleAnalyticsEvent = event,
                responseCode = errorCode.orEmpty(),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam()
            )
        )
    }
}
