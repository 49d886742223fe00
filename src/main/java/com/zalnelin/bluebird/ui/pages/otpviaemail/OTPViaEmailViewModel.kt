/*
 * Backs the email step of phone login. It validates the typed email, then asks the
 * check-phone-number use case to send a code through the chosen channel. Outcomes reach the screen
 * through LiveData fields that it observes. Tracking goes through a helper stored by
 * setTrackingEventHelper, and the track methods do nothing until one is set.
 */
package com.zalnelin.bluebird.ui.pages.otpviaemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.domain.user.CheckPhoneNumberUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputEmailClickNextEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputEmailLandingEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.utils.validation.EmailValidationRule
import com.zalnelin.bluebird.utils.validation.NotBlankValidationRule
import kotlinx.coroutines.launch

class OTPViaEmailViewModel(
    private val checkPhoneNumberUseCase: CheckPhoneNumberUseCase
) : BaseViewModel() {

    /**
     * Holds the string resource id of the last email error, or null when the last validated value
     * passed both rules.
     */
    internal val emailFieldValidationLiveData = MutableLiveData<Int?>()
    /**
     * Receives check-in data only when a successful response carries non-null data.
     */
    internal val onCheckPhoneNumberLiveData = PostLiveData<CheckInResponse>()
    /**
     * Fires when the server error body has errorCode "403", kept apart from the generic error
     * path.
     */
    internal val showReachedOTPLimitLiveData = ActionLiveData()

    /**
     * Stays null until setTrackingEventHelper is called; both track methods return early while it
     * is null.
     */
    private var eventHelper: TrackingEventHelper? = null

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        this.eventHelper = trackingEventHelper
    }

    /**
     * The Boolean is known at once, but postValue hands the error id to observers later on the
     * main thread, so the screen may see it after this returns.
     */
    fun validateEmailField(value: String): Boolean {
        // First failing rule decides the error message; null means the email is valid
        val emailResId: Int? = if (!NotBlankValidationRule().validate(value)) {
            R.string.register_email_error_empty_field
        } else if (!EmailValidationRule().validate(value)) {
            R.string.edit_profile_email_validation_error
        } else {
            null
        }
        emailFieldValidationLiveData.postValue(emailResId)
        return emailResId == null
    }

    fun onCheckPhoneNumber(
        phoneNumber: String,
        countryCode: String,
        trackingEventHelper: TrackingEventHelper,
        sendVia: String?,
        email: String?,
        regionCode: String
    ) {
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            showLoadingWidget()

            // The login type is always PHONE and the fifth argument is always null; sendVia and
            // email pass through unchanged.
            val response = checkPhoneNumberUseCase(phoneNumber, LoginTypeEnum.PHONE, countryCode, regionCode, null, sendVia, email)
            when (response) {
                is NetworkResponse.Success -> {
                    // An unchecked cast of the body; when data is null nothing is posted, yet the
                    // loading widget is still hidden.
                    val data = (response.body as RetrofitResponse<CheckInResponse>).data
                    data?.let { onCheckPhoneNumberLiveData.post(it) }
                    hideLoadingWidget()
                }
                is NetworkResponse.ServerError -> {
                    // A server error without a parsed body falls back to a general error.
                    if (response.body === null) {
                        genericErrorLiveData.value = GenericErrorResponse.generalError()
                    } else {
                        // The code is compared as the string "403", so any other code goes to the
                        // generic error LiveData with the server's body.
                        when (response.body?.errorCode) {
                            "403" -> showReachedOTPLimitLiveData.post()
                            else -> genericErrorLiveData.value = response.body
                        }
                    }
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            // Runs after every branch, so the loading widget is hidden whatever the outcome.
            hideLoadingWidget()
        }
    }

    fun trackInputEmailLandingEvent() {
        // Landing events are dropped silently when no helper has been set.
        if (this.eventHelper == null) return

        this.eventHelper!!.inputEmailLandingEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams()
        )
    }

    /**
     * Sends the typed email as customerEmail with the click-next event, and does nothing without a
     * helper.
     */
    fun trackInputEmailClickNextEvent(
        email: String
    ) {
        if (this.eventHelper == null) return

        this.eventHelper!!.inputEmailClickNextEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                customerEmail = email
            )
        )
    }
}
