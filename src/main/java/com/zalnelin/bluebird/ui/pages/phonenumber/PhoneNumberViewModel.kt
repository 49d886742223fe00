/*
 * Runs the phone number step: isValidatePhoneNumber checks the length, then onCheckCountryCode
 * either calls onCheckPhoneNumber directly or signals the screen through
 * onCheckCountryCodeLiveData. onCheckPhoneNumber shows loading, sends the number with the selected
 * country's region code, and routes the result to onCheckPhoneNumberLiveData, the OTP limit signal
 * or the base error LiveData. updateCountryCode sets selectedCountry, which both checks read. The
 * TrackingEventHelper stored by onCheckPhoneNumber feeds every track method, and those methods do
 * nothing until it is set.
 */
package com.zalnelin.bluebird.ui.pages.phonenumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.domain.user.CheckPhoneNumberInternationalUseCase
import com.zalnelin.bluebird.domain.user.CheckPhoneNumberUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputNumberAddPhoneNumberEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputNumberChangeCountryCodeEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputNumberClickContinueEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputNumberClickNeedHelpEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputNumberScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.loginCallCenterClickCSEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.loginCallCenterClickCloseEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.loginCallCenterClickWAEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.loginCallCenterLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.registerOTPLimitClickCLoseEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.registerOTPLimitClickUnderstandEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.registerOTPLimitLandingEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.validation.MinCharacterValidationRule
import kotlinx.coroutines.launch

/**
 * Phone number step of login and registration: validates the number and asks the gateway whether
 * it is registered (domestic numbers by auth/validate-user, others by auth/check-is-registered).
 */
class PhoneNumberViewModel(
    private val checkPhoneNumberUseCase: CheckPhoneNumberUseCase,
    internal val checkPhoneNumberInternationalUseCase: CheckPhoneNumberInternationalUseCase
) : BaseViewModel() {

    /**
     * Set on each onCheckPhoneNumber call; track methods called before that do nothing.
     */
    var trackingEventHelper: TrackingEventHelper? = null

    /**
     * Holds a string resource id for the field error, or null to clear it.
     */
    val phoneNumberValidationLiveData = MutableLiveData<Int?>()
    val onCheckPhoneNumberLiveData = PostLiveData<CheckInResponse>()
    val onCheckPhoneNumberInternationalLiveData = PostLiveData<CheckInResponse>()
    /**
     * Fires with no payload when a dial code other than the default needs the country check.
     */
    val onCheckCountryCodeLiveData = ActionLiveData()
    /**
     * Fires when the check fails with error code 403.
     */
    val showReachedOTPLimitLiveData = ActionLiveData()
    /**
     * Filled by sendPhoneNumberEvent for the screen to report.
     */
    val requestDataSentEventLiveData = PostLiveData<TrackingEventHelper.Params>()

    /**
     * Null until updateCountryCode runs; while it is null, both checks send an empty region code.
     */
    val selectedCountry = MutableLiveData<CountryCodeModel?>()

    fun updateCountryCode(countryCode: CountryCodeModel) {
        selectedCountry.value = countryCode
    }

    /**
     * A number needs at least seven digits; with isShowError the field's error text follows.
     */
    fun isValidatePhoneNumber(
        phoneNumber: String,
        countryCode: String,
        defaultCountryCode: String,
        isShowError: Boolean
    ): Boolean {
        val errorMessage = when {
            // The rule is built with MIN_PHONE_NUMBER (7); failing it picks
            // phone_number_not_empty, and passing it leaves no error.
            !MinCharacterValidationRule(MIN_PHONE_NUMBER).validate(phoneNumber) -> R.string.phone_number_not_empty
            else -> null
        }
        // When isShowError is false the LiveData is left alone, so an earlier error stays shown
        // while the result is still returned.
        if (isShowError) phoneNumberValidationLiveData.value = errorMessage
        return errorMessage == null
    }

    /**
     * The default dial code is checked at once; any other dial code goes through the country
     * check first (onCheckCountryCodeLiveData), which then asks the international check.
     */
    fun onCheckCountryCode(
        phoneNumber: String,
        countryCode: String,
        defaultCountryCode: String,
        trackingEventHelper: TrackingEventHelper
    ) {
        if (countryCode == defaultCountryCode) {
            // sendVia is null on this direct path.
            onCheckPhoneNumber(phoneNumber, countryCode, trackingEventHelper, null)
        } else {
            // No request is made here; the observer of this signal decides what happens next.
            onCheckCountryCodeLiveData.post()
        }
    }

    fun onCheckPhoneNumber(
        phoneNumber: String,
        countryCode: String,
        trackingEventHelper: TrackingEventHelper,
        sendVia: String?
    ) {
        // Stored before launching, so tracking during the request already uses it.
        this.trackingEventHelper = trackingEventHelper
        viewModelScope.launch {
            showLoadingWidget()
            // The region code comes from selectedCountry and is empty when none is chosen; the
            // login type is always PHONE.
            val response = checkPhoneNumberUseCase(
                phoneNumber,
                LoginTypeEnum.PHONE,
                countryCode,
                selectedCountry.value?.regionCode.orEmpty(),
                null,
                sendVia,
                null
            )
            // A success with null data posts nothing; server errors go through handleCheckError so
            // the OTP limit case gets its own signal.
            when (response) {
                is NetworkResponse.Success -> response.body.data?.let { onCheckPhoneNumberLiveData.post(it) }
                is NetworkResponse.ServerError -> handleCheckError(response.body)
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            // Reached after each branch, so loading ends whatever the outcome.
            hideLoadingWidget()
        }
    }

    /**
     * Runs without the loading widget and without storing a tracking helper, and passes the
     * number, the dial code and the selected region to checkPhoneNumberInternational.
     */
    fun onCheckPhoneNumberInternational(phoneNumber: String, countryCode: String) {
        viewModelScope.launch {
            checkPhoneNumberInternational(phoneNumber, countryCode, selectedCountry.value?.regionCode.orEmpty())
        }
    }

    /**
     * For example, a body with errorCode "403" posts the limit signal instead of an error, a
     * missing body falls back to the general error, and any other code shows the body as it is.
     */
    private fun handleCheckError(body: GenericErrorResponse?) {
        when {
            body == null -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            // error code 403 means the OTP request limit was reached
            body.errorCode == "403" -> showReachedOTPLimitLiveData.post()
            else -> genericErrorLiveData.value = body
        }
    }

    /**
     * A null phone number is sent as an empty string; errorCode and customerService pass through
     * unchanged.
     */
    fun sendPhoneNumberEvent(errorCode: String?, customerService: String?, phoneNumber: String?) {
        requestDataSentEventLiveData.post(
            TrackingEventHelper.Params(
                responseCode = errorCode,
                customerService = customerService,
                customerPhoneNumber = phoneNumber.orEmpty()
            )
        )
    }

    fun trackInputNumberScreenEvent() {
        trackingEventHelper?.inputNumberScreenEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    fun trackChangeCountryCodeEvent() {
        trackingEventHelper?.inputNumberChangeCountryCodeEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    /**
     * The same event as trackAddPhoneNumberSMEvent, but sent to Google Analytics.
     */
    fun trackAddPhoneNumberEvent(phoneNumber: String) {
        trackingEventHelper?.inputNumberAddPhoneNumberEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(customerPhoneNumber = phoneNumber)
        )
    }

    /**
     * The Smartech copy of the add phone number event.
     */
    fun trackAddPhoneNumberSMEvent(phoneNumber: String) {
        trackingEventHelper?.inputNumberAddPhoneNumberEvent(
            TrackerTypeEnum.SMARTECH,
            TrackingParams(customerPhoneNumber = phoneNumber)
        )
    }

    fun trackClickNeedHelpEvent() {
        trackingEventHelper?.inputNumberClickNeedHelpEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    fun trackClickContinueEvent() {
        trackingEventHelper?.inputNumberClickContinueEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    fun trackRegisterOTPLimitLandingEvent() {
        trackingEventHelper?.registerOTPLimitLandingEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    fun trackRegisterOTPClickUnderstandEvent() {
        trackingEventHelper?.registerOTPLimitClickUnderstandEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    fun trackRegisterOTPLimitClickCLoseEvent() {
        trackingEventHelper?.registerOTPLimitClickCLoseEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    /**
     * Each of the four call center events carries the customer's phone number in its params.
     */
    fun trackCallCenterLandingEvent(phoneNumber: String) {
        trackingEventHelper?.loginCallCenterLandingEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(customerPhoneNumber = phoneNumber)
        )
    }

    fun trackCallCenterClickCSEvent(phoneNumber: String) {
        trackingEventHelper?.loginCallCenterClickCSEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(customerPhoneNumber = phoneNumber)
        )
    }

    fun trackCallCenterClickWAEvent(phoneNumber: String) {
        trackingEventHelper?.loginCallCenterClickWAEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(customerPhoneNumber = phoneNumber)
        )
    }

    fun trackCallCenterClickCloseEvent(phoneNumber: String) {
        trackingEventHelper?.loginCallCenterClickCloseEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(customerPhoneNumber = phoneNumber)
        )
    }

    companion object {
        /**
         * The minimum length passed to MinCharacterValidationRule in isValidatePhoneNumber.
         */
        private const val MIN_PHONE_NUMBER = 7
    }
}
