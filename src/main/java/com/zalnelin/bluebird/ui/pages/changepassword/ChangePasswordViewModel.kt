package com.zalnelin.bluebird.ui.pages.changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.data.user.response.ForgotPasswordResponse
import com.zalnelin.bluebird.domain.changepassword.ChangePasswordUseCase
import com.zalnelin.bluebird.domain.user.CheckPhoneNumberUseCase
import com.zalnelin.bluebird.domain.user.ForgotPasswordUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.FirebaseMessagingHelper
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import com.zalnelin.bluebird.utils.constant.type.OtpUseCaseEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.validation.MinCharacterValidationRule
import com.zalnelin.bluebird.utils.validation.NotBlankValidationRule
import com.zalnelin.bluebird.utils.validation.NotSameInputValidationRule

import kotlinx.coroutines.launch

/**
 * Validates the password fields and runs the change-password, forgot-password and phone-check
 * requests, reporting results and errors through LiveData.
 */
class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    private val checkPhoneNumberUseCase: CheckPhoneNumberUseCase
) : BaseViewModel() {

    /**
     * Each holds a string resource id for the field's error, with null meaning the input passed.
     */
    internal val passwordValidationLiveData = MutableLiveData<Int?>()
    internal val newPasswordValidationLiveData = MutableLiveData<Int?>()
    internal val newPasswordConfirmValidationLiveData = MutableLiveData<Int?>()

    internal val changePasswordLiveData = PostLiveData<Boolean>()
    internal val forgotPasswordLiveData = PostLiveData<ForgotPasswordResponse>()
    internal val requestDataSentEventLiveData = PostLiveData<TrackingEventHelper.Params>()

    internal val onCheckPhoneNumberLiveData = PostLiveData<CheckInResponse>()
    internal val showReachedOTPLimitLiveData = ActionLiveData()

    private val loginAttempt2until1: String = "API-0126"
    private val loginAttempt0: String = "API-0127"
    val softBanned: String = "API-0129"

    fun isValidatePassword(password: String): Boolean {
        var error: Int? = null

        // Blank is checked first, so "" reports the empty-field message. Something like "abc"
        // reports the 8-character minimum.
        error = when {
            !NotBlankValidationRule().validate(password) -> R.string.login_error_empty_field
            !MinCharacterValidationRule(8).validate(password) -> R.string.login_error_min_character
            else -> null
        }

        // Posting null clears any earlier error. The return value is known at once, but observers
        // get the update later.
        passwordValidationLiveData.postValue(error)

        return error == null
    }

    fun isValidateNewPassword(password: String): Boolean {
        var error: Int? = null

        error = when {
            !NotBlankValidationRule().validate(password) -> R.string.login_error_empty_field
            !MinCharacterValidationRule(8).validate(password) -> R.string.login_error_min_character
            else -> null
        }

        newPasswordValidationLiveData.postValue(error)

        return error == null
    }

    fun isValidateNewPasswordConfirm(
        password: String,
        newPassword: String
    ): Boolean {
        var error: Int? = null

        error = when {
            !NotBlankValidationRule().validate(password) -> R.string.login_error_empty_field
            !MinCharacterValidationRule(8).validate(password) -> R.string.login_error_min_character
            // The confirmation must match newPassword. This runs last, so blank and length errors
            // take precedence over a mismatch.
            !NotSameInputValidationRule(newPassword).validate(password) -> R.string.login_error_not_same_password
            else -> null
        }

        newPasswordConfirmValidationLiveData.postValue(error)

        return error == null
    }

    fun getFirebaseTokenBeforeChangePassword(
        token: String,
        oldPassword: String,
        newPassword: String
    ) {
        // The request is sent only once the device token callback fires; if it never fires,
        // nothing is sent and no loading widget appears.
        FirebaseMessagingHelper.generateToken { deviceToken ->
            changePassword(
                token = token,
                oldPassword = oldPassword,
                newPassword = newPassword,
                deviceToken = deviceToken
            )
        }
    }

    fun changePassword(
        token: String,
        oldPassword: String,
        newPassword: String,
        deviceToken: String
    ) {
        // viewModelScope runs on the main thread, so the branches below can assign LiveData.value
        // directly.
        viewModelScope.launch {
            showLoadingWidget()

            val response = changePasswordUseCase.invoke(token, oldPassword, newPassword, deviceToken)
            when (response) {
                is NetworkResponse.Success -> {
                    changePasswordLiveData.postValue(response.body.isSuccess)
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                    // Every server error is shown as a wrong old password, whatever its cause,
                    // alongside the generic error.
                    passwordValidationLiveData.value = R.string.login_error_wrong_password
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }

            // Runs after every branch, so the loading widget is cleared on failures as well as
            // success.
            hideLoadingWidget()
        }
    }

    fun forgotPassword(
        email: String,
        phoneNumber: String
    ) {
        viewModelScope.launch {
            showLoadingWidget()

            val response = forgotPasswordUseCase.invoke(email, phoneNumber)
            when (response) {
                is NetworkResponse.Success -> {
                    // The status is the HTTP code as text, for example "200". Server and unknown
                    // errors send no tracking event.
                    sendForgotPasswordEmailEvent(response.code.toString(), email)
                    forgotPasswordLiveData.value = response.body.data
                    hideLoadingWidget()
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> {
                    // Network failures are tracked as a 503 status
                    sendForgotPasswordEmailEvent("503", email)
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                    GenericErrorResponse.generalError()
            }

            hideLoadingWidget()
        }
    }

    fun sendForgotPasswordEmailEvent(
        status: String?,
        email: String?
    ) {
        // The status is carried in screenName. A null status or email is sent as an empty string.
        requestDataSentEventLiveData.post(
            TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_FORGOT_PASSWORD_EMAIL_SCREEN.value,
                    action = TrackerEventType.GA_FORGOT_PASSWORD_EMAIL_SCREEN.value,
                    label = TrackerEventType.GA_FORGOT_PASSWORD_EMAIL_SCREEN.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                screenName = status.orEmpty(),
                customerEmail = email.orEmpty()
            )
        )
    }

    fun onCheckPhoneNumber(
        phoneNumber: String,
        countryCode: String,
        regionCode: String
    ) {
        viewModelScope.launch {
            showLoadingWidget()

            // The lookup always uses the phone login type with the forgot-password OTP purpose.
            val result = checkPhoneNumberUseCase.invoke(
                phoneNumber,
                LoginTypeEnum.PHONE,
                countryCode,
                regionCode,
                OtpUseCaseEnum.FORGET_PASSWORD.value,
                null,
                null
            )

            when (result) {
                is NetworkResponse.Success -> {
                    onCheckPhoneNumberLiveData.post(result.body.data)
                    hideLoadingWidget()
                }
                is NetworkResponse.ServerError -> {
                    // A null body falls back to the general error. A "403" or softBanned code
                    // shows only the OTP-limit action, with no generic error.
                    if (result.body == null) genericErrorLiveData.value = GenericErrorResponse.generalError() else {
                        when (result.body?.errorCode) {
                            "403", softBanned -> {
                                showReachedOTPLimitLiveData.post()
                            }
                            else -> {
                                genericErrorLiveData.value = result.body
                            }
                        }
                    }
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = result.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }

            hideLoadingWidget()
        }
    }
}
