/*
 * Runs the password step of phone login and the forgot-password request that starts from it.
 * isValidatePassword checks the field locally and publishes an error string resource or null.
 * getFirebaseTokenBeforeSignIn obtains a device token and only then calls signIn, which stores the
 * returned token and user and posts the user. Each network call shows the loading widget, routes
 * failures to the error LiveData inherited from BaseViewModel, and hides the widget after every
 * branch. bannerVisibility is a pure check on the last error, and the tracking methods do nothing
 * until trackingEventHelper is set.
 */
package com.zalnelin.bluebird.ui.pages.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.domain.user.CheckPhoneNumberUseCase
import com.zalnelin.bluebird.domain.user.SignInUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.FirebaseMessagingHelper
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import com.zalnelin.bluebird.utils.constant.type.OtpUseCaseEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputPasswordClickBackEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputPasswordForgotPasswordEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputPasswordNoAttemptEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputPasswordScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputPasswordWrongPassAlertEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.loginClickLoginEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.loginSuccessEvent
import com.zalnelin.bluebird.utils.response.ErrorDataResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.validation.MinCharacterValidationRule
import com.zalnelin.bluebird.utils.validation.NotBlankValidationRule
import kotlinx.coroutines.launch

/**
 * Password step of login: signs in with the session token of the phone check and the password,
 * and starts the forgot-password OTP check for the same number.
 */
open class LoginViewModel(
    private val signInUseCase: SignInUseCase,
    private val checkPhoneNumberUseCase: CheckPhoneNumberUseCase
) : BaseViewModel() {

    /**
     * While null, every track method below is skipped by its safe call.
     */
    var trackingEventHelper: TrackingEventHelper? = null

    /**
     * Holds a string resource id for the password error; null means the last check passed.
     */
    val passwordValidationLiveData = MutableLiveData<Int?>()
    val loginLiveData = PostLiveData<User>()
    /**
     * Carries the HTTP response code of a successful sign-in, posted by sendLoginClickEvent.
     */
    val requestDataSentEventLiveData = PostLiveData<TrackingEventHelper.Params>()
    val onCheckPhoneNumberLiveData = PostLiveData<CheckInResponse>()
    /**
     * Fires instead of the generic error when the forgot-password check answers with error code
     * 403.
     */
    val showReachedOTPLimitLiveData = ActionLiveData()

    /**
     * Returns true only when both rules pass. For example, "" fails the blank rule and shows the
     * empty-field message. A 6-character password passes the blank rule and then goes to
     * MinCharacterValidationRule with MIN_PASSWORD, 8.
     */
    fun isValidatePassword(value: String): Boolean {
        // Blank is checked first, so an empty field shows the empty-field message.
        val errorMessage = when {
            !NotBlankValidationRule().validate(value) -> R.string.login_error_empty_field
            !MinCharacterValidationRule(MIN_PASSWORD).validate(value) -> R.string.login_error_min_character
            else -> null
        }
        // Set with value rather than posted, so this must be called on the main thread.
        passwordValidationLiveData.value = errorMessage
        return errorMessage == null
    }

    fun getFirebaseTokenBeforeSignIn(sessionToken: String, password: String) {
        // Sign-in starts only inside this callback, so the request carries the device token.
        FirebaseMessagingHelper.generateToken { deviceToken ->
            signIn(sessionToken, password, deviceToken)
        }
    }

    /**
     * Can also be called directly with a device token, skipping the Firebase step.
     */
    fun signIn(sessionToken: String, password: String, deviceToken: String) {
        viewModelScope.launch {
            // The widget is shown before the request and hidden after whichever branch runs.
            showLoadingWidget()
            when (val response = signInUseCase(sessionToken, password, deviceToken)) {
                is NetworkResponse.Success -> {
                    // Only a successful response triggers the login click event, with its status
                    // code, e.g. "200".
                    sendLoginClickEvent(response.code.toString())
                    // If the body has no data, nothing is stored or posted, but the loading widget
                    // is still hidden.
                    response.body.data?.let { user ->
                        user.token?.let { UserUtil.setToken(it) }
                        UserUtil.update(user)
                        loginLiveData.post(user)
                    }
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body ?: GenericErrorResponse.generalError()
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }

    /**
     * Forgot password: a new OTP check for the same number, marked with the forgot-password use
     * case.
     */
    fun onCheckPhoneNumber(phoneNumber: String, countryCode: String, regionCode: String) {
        viewModelScope.launch {
            showLoadingWidget()
            // Sends the PHONE login type and the forget-password use-case value; the last two
            // arguments are left null.
            val response = checkPhoneNumberUseCase(
                phoneNumber,
                LoginTypeEnum.PHONE,
                countryCode,
                regionCode,
                OtpUseCaseEnum.FORGET_PASSWORD.value,
                null,
                null
            )
            when (response) {
                is NetworkResponse.Success -> response.body.data?.let { onCheckPhoneNumberLiveData.post(it) }
                is NetworkResponse.ServerError -> {
                    // error code 403 means the OTP request limit was reached
                    if (response.body?.errorCode == "403") showReachedOTPLimitLiveData.post()
                    else genericErrorLiveData.value = response.body ?: GenericErrorResponse.generalError()
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }

    /**
     * The warning banner belongs to one phone number: it shows for the 3rd–4th wrong password, and
     * for a soft ban only while the ban runs.
     */
    fun bannerVisibility(
        phoneNumber: String,
        errorCode: String?,
        errorData: ErrorDataResponse?,
        bannerPhoneNumber: String?,
        isSoftBanRunning: Boolean
    ): Boolean {
        // A null or different banner number gives false before any error code is looked at.
        if (phoneNumber != bannerPhoneNumber) return false
        // Wraps the raw code and data so that GenericErrorResponse's flags decide the case.
        val error = GenericErrorResponse(errorCode = errorCode, errorData = errorData)
        return when {
            // Five wrong passwords or a soft-ban flag make visibility follow isSoftBanRunning; any
            // other error follows the 3-to-4 wrong-password flag. For example, the same number
            // with a soft ban that has ended gives false.
            error.isWrongPasswordLogin5X || errorData?.softBan == true -> isSoftBanRunning
            else -> error.isWrongPasswordLogin3until4
        }
    }

    /**
     * Despite its name, the parameter is the response code passed from signIn.
     */
    fun sendLoginClickEvent(errorCode: String?) {
        requestDataSentEventLiveData.post(TrackingEventHelper.Params(responseCode = errorCode))
    }

    fun trackInputPasswordScreenEvent(entryPoint: String, language: String) {
        // Sends two events: Google Analytics gets only the entry point, while Smartech also gets
        // the language and the city, read synchronously.
        trackingEventHelper?.apply {
            inputPasswordScreenEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(entryPoint = entryPoint))
            inputPasswordScreenEvent(
                TrackerTypeEnum.SMARTECH,
                TrackingParams(entryPoint = entryPoint, language = language, city = LocationUtil.getCurrentUserCitySync())
            )
        }
    }

    /**
     * Only the Google Analytics tracker receives the back-click event, with both the entry point
     * and the language.
     */
    fun trackInputPasswordClickBackEvent(entryPoint: String, language: String) {
        trackingEventHelper?.inputPasswordClickBackEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(entryPoint = entryPoint, language = language)
        )
    }

    fun trackInputPasswordClickForgotPasswordEvent(entryPoint: String) {
        trackingEventHelper?.inputPasswordForgotPasswordEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(entryPoint = entryPoint)
        )
    }

    fun trackLoginClickLoginEvent(entryPoint: String) {
        trackingEventHelper?.loginClickLoginEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(entryPoint = entryPoint))
    }

    /**
     * The remaining attempt count is sent in the attemptNumber field.
     */
    fun trackInputPasswordWrongPassAlertEvent(remainingAttempt: Int) {
        trackingEventHelper?.inputPasswordWrongPassAlertEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(attemptNumber = remainingAttempt)
        )
    }

    /**
     * Sent with empty tracking params.
     */
    fun trackInputPasswordNoAttemptAlertEvent() {
        trackingEventHelper?.inputPasswordNoAttemptEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    fun trackLoginSuccessEvent(user: User) {
        trackingEventHelper?.apply {
            // Sends the same login-success params once to each of the three trackers, with an
            // empty customer id if the user has none.
            for (type in listOf(TrackerTypeEnum.CLEVERTAP, TrackerTypeEnum.APPSFLYER, TrackerTypeEnum.SMARTECH)) {
                loginSuccessEvent(type, TrackingParams(customerID = user.userId.orEmpty(), loginType = LoginTypeEnum.PHONE.value))
            }
        }
    }

    companion object {
        /**
         * The length passed to MinCharacterValidationRule in isValidatePassword.
         */
        private const val MIN_PASSWORD = 8
    }
}
