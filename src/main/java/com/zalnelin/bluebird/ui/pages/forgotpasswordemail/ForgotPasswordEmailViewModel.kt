/*
 * Checks an entered email and sends it to the forgot-password use case, passing results to the
 * screen through LiveData. isValidateEmail posts an error string resource or null and returns
 * whether the email passed. forgotPassword runs the request in viewModelScope, shows the loading
 * widget, then sends each network outcome to the success, generic error or network error LiveData.
 * The success and network-failure outcomes also post a tracking event with the response code and
 * email.
 */
package com.zalnelin.bluebird.ui.pages.forgotpasswordemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.ForgotPasswordResponse
import com.zalnelin.bluebird.domain.user.ForgotPasswordUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.validation.EmailValidationRule
import kotlinx.coroutines.launch

class ForgotPasswordEmailViewModel(
    private val forgotPasswordUseCase: ForgotPasswordUseCase
) : BaseViewModel() {
  val forgotPasswordLiveData = PostLiveData<ForgotPasswordResponse>()
  internal val requestDataSentEventLiveData = PostLiveData<TrackingEventHelper.Params>()
  /**
   * Holds a string resource id for the validation message, or null when the email is valid.
   */
  internal val emailValidationLiveData = MutableLiveData<Int?>()
  
  fun isValidateEmail(email: String): Boolean {
    val emailError = if (!EmailValidationRule().validate(email)) {
      R.string.forgot_password_email_validation_error
    } else {
      null
    }
    
    // postValue delivers on the main thread later, so observers may see the value after the
    // Boolean has already been returned.
    emailValidationLiveData.postValue(emailError)
    return emailError == null
  }
  
  internal fun forgotPassword(email: String) {
    viewModelScope.launch {
      showLoadingWidget()
      when (val response = forgotPasswordUseCase(email, null)) {
        is NetworkResponse.Success -> {
          sendForgotPasswordEmailEvent("${response.code}", email)
          // The body is treated as a RetrofitResponse whose data field holds the
          // ForgotPasswordResponse.
          forgotPasswordLiveData.value = (response.body as RetrofitResponse<*>).data as ForgotPasswordResponse
          hideLoadingWidget()
        }
        is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
        is NetworkResponse.NetworkError -> {
          // A network failure carries no HTTP code, so the event reports "503" instead.
          sendForgotPasswordEmailEvent("503", email)
          networkErrorLiveData.value = response.error
        }
        is NetworkResponse.UnknownError -> {
          genericErrorLiveData.value = GenericErrorResponse.generalError()
        }
      }
      // Runs after every branch, so the loading widget is hidden whichever outcome arrives.
      hideLoadingWidget()
    }
  }
  
  /**
   * A null code or email becomes an empty string in the event, and the same screen event value
   * fills all three GoogleAnalyticsEvent fields.
   */
  fun sendForgotPasswordEmailEvent(code: String?, email: String?) {
    requestDataSentEventLiveData.post(
        TrackingEventHelper.Params(
            googleAnalyticsEvent = GoogleAnalyticsEvent(
                TrackerEventType.GA_FORGOT_PASSWORD_EMAIL_SCREEN.value,
                TrackerEventType.GA_FORGOT_PASSWORD_EMAIL_SCREEN.value,
                TrackerEventType.GA_FORGOT_PASSWORD_EMAIL_SCREEN.value
            ),
            customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
            responseCode = code ?: "",
            customerEmail = email ?: ""
        )
    )
  }
}
