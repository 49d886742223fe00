/*
 * Drives the OTP screen: each network action runs in viewModelScope between showLoadingWidget and
 * hideLoadingWidget. It maps the four NetworkResponse cases onto a result LiveData or the base
 * class error LiveData, and posts response data only when it is non-null. verifyPhoneNumber and
 * resendVerificationCode store the TrackingEventHelper they receive, and the track methods use it;
 * until it is set, those methods do nothing. getOtpState restarts collection of the failover state
 * and, through startOtpStateStreamHandler, schedules a repeat three seconds later, until
 * stopOtpStateStreamHandler cancels the pending repeat. The two Job fields are changed under
 * @Synchronized because IO threads touch them.
 */
package com.zalnelin.bluebird.ui.pages.otp

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.user.response.ForgotPasswordResponse
import com.zalnelin.bluebird.data.user.response.ResendOtpResponse
import com.zalnelin.bluebird.data.user.response.VerifyOtpResponse
import com.zalnelin.bluebird.domain.user.ForgotPasswordUseCase
import com.zalnelin.bluebird.domain.user.GetOtpStateUseCase
import com.zalnelin.bluebird.domain.user.ResendOtpUseCase
import com.zalnelin.bluebird.domain.user.VerifyOtpUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputOtpClickBackEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputOtpClickChangePhoneNumberEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputOtpClickInputEmailEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputOtpClickResendCodeEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputOtpEmailClickCloseEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputOtpEmailLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputOtpScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.registerOTPSMSClickCloseEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.registerOTPSMSClickUnderstandEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.registerOTPSMSLandingEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import protobuf.Otp

/**
 * OTP step: verifies the code against the verification token, resends it, starts the
 * forgot-password request after a verified code, and follows the OTP failover stream.
 */
class OtpViewModel(
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val resendOtpUseCase: ResendOtpUseCase,
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    private val getOtpStateUseCase: GetOtpStateUseCase
) : BaseViewModel() {

    /**
     * Nullable so the track methods can be called before any request; each verify or resend call
     * replaces it.
     */
    var trackingEventHelper: TrackingEventHelper? = null

    val verifyPhoneNumberLiveData = PostLiveData<VerifyOtpResponse>()
    val resendOtpLiveData = PostLiveData<ResendOtpResponse>()
    val forgotPasswordLiveData = PostLiveData<ForgotPasswordResponse>()
    /**
     * The failover number as an Int, or null when it is not numeric; handleOtpStateSuccess writes
     * it from an IO thread.
     */
    val failureOtpLiveData = PostLiveData<Int?>()
    /**
     * Carries the response code of a successful verify for the screen to report.
     */
    val requestDataSentEventLiveData = PostLiveData<TrackingEventHelper.Params>()

    /**
     * The last number passed to getOtpState; the delayed repeat reads it, so every repoll asks for
     * the same number.
     */
    var phoneNumber: String = ""

    /**
     * The pending delayed repeat of getOtpState; null when none is scheduled.
     */
    private var otpStateStreamHandler: Job? = null
    /**
     * The current collection of the failover state; it is cancelled before a new one starts, so
     * only one runs at a time.
     */
    private var otpStateCollector: Job? = null
    var otpStateResponse: GRPCUtils.GRPCResponse<Otp.GetFailoverOTPInfoResponse>? = null

    fun verifyPhoneNumber(verificationToken: String, code: String, trackingEventHelper: TrackingEventHelper) {
        this.trackingEventHelper = trackingEventHelper
        viewModelScope.launch {
            showLoadingWidget()
            // On success the HTTP code is sent as a tracking event before the data is posted; a
            // success with null data posts nothing but still ends loading.
            when (val response = verifyOtpUseCase(verificationToken, code)) {
                is NetworkResponse.Success -> {
                    sendOtpEvent(response.code.toString())
                    response.body.data?.let { verifyPhoneNumberLiveData.post(it) }
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            // Runs after each branch, so the loading widget is hidden whatever the outcome.
            hideLoadingWidget()
        }
    }

    /**
     * sendVia and email pick the channel of an international resend; useCase marks the
     * forgot-password flows.
     */
    fun resendVerificationCode(
        verificationToken: String,
        trackingEventHelper: TrackingEventHelper,
        sendVia: String?,
        email: String?,
        useCase: String?
    ) {
        // Stored before the request, so track calls made while it runs already reach this helper.
        this.trackingEventHelper = trackingEventHelper
        viewModelScope.launch {
            showLoadingWidget()
            // The login type is always PHONE here; sendVia, email and useCase are passed through
            // unchanged.
            when (val response = resendOtpUseCase(verificationToken, LoginTypeEnum.PHONE, useCase, sendVia, email)) {
                is NetworkResponse.Success -> response.body.data?.let { resendOtpLiveData.post(it) }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }

    /**
     * Unlike the verify and resend calls, this leaves trackingEventHelper as it is.
     */
    fun forgotPassword(email: String?, phone: String?) {
        viewModelScope.launch {
            showLoadingWidget()
            when (val response = forgotPasswordUseCase(email, phone)) {
                is NetworkResponse.Success -> response.body.data?.let { forgotPasswordLiveData.post(it) }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }

    /**
     * verifyPhoneNumber passes response.code as a string, and it goes out unchanged as
     * responseCode.
     */
    fun sendOtpEvent(errorCode: String?) {
        requestDataSentEventLiveData.post(TrackingEventHelper.Params(responseCode = errorCode))
    }

    // Polls the OTP state again after a short delay
    @Synchronized
    fun startOtpStateStreamHandler() {
        // Cancelling first keeps at most one delayed repeat pending. @Synchronized is reentrant,
        // so calling this from the synchronized getOtpState path does not block.
        stopOtpStateStreamHandler()
        otpStateStreamHandler = viewModelScope.launch(Dispatchers.IO) {
            // After 3000 ms the state is fetched again with the stored phoneNumber, which cancels
            // the current collector and starts a new one.
            delay(3000)
            getOtpState(phoneNumber)
        }
    }

    @Synchronized
    fun stopOtpStateStreamHandler() {
        // Cancelling during the delay stops the repeat; the collector that is already running
        // keeps going.
        otpStateStreamHandler?.cancel()
        otpStateStreamHandler = null
    }

    @Synchronized
    fun getOtpState(phoneNumber: String) {
        // Stored first, so the next scheduled repeat asks for the same number.
        this.phoneNumber = phoneNumber
        otpStateCollector?.cancel()
        otpStateCollector = viewModelScope.launch(Dispatchers.IO) {
            // Scheduling from inside the new collector makes each fetch arm the next one three
            // seconds later, which forms the polling loop.
            startOtpStateStreamHandler()
            // The collector is given this view model as its target, so it can report results back
            // to it.
            getOtpStateUseCase(phoneNumber).collect(OtpViewModelStateCollector(this@OtpViewModel))
        }
    }

    /**
     * toIntOrNull turns text such as "42" into 42 and posts null for any non-numeric text.
     */
    fun handleOtpStateSuccess(response: Otp.GetFailoverOTPInfoResponse) {
        // postValue: this runs on the IO dispatcher, not the main thread.
        failureOtpLiveData.postValue(response.failoverOTPInfo.number.toIntOrNull())
    }

    /**
     * Sends the screen view to two trackers: Google Analytics gets only the entry point, while
     * Smartech also gets a formatted timestamp, the language and the city looked up synchronously.
     */
    fun trackInputOTPScreenEvent(isFromPage: String, language: String) {
        trackingEventHelper?.apply {
            inputOtpScreenEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(entryPoint = isFromPage))
            inputOtpScreenEvent(
                TrackerTypeEnum.SMARTECH,
                TrackingParams(
                    entryPoint = isFromPage,
                    timestamp = getDate("dd/MM/yyyy, HH:mm:ss"),
                    language = language,
                    city = LocationUtil.getCurrentUserCitySync()
                )
            )
        }
    }

    /**
     * Like the other track methods, this does nothing while trackingEventHelper is null.
     */
    fun trackOTPClickBackEvent(isFromPage: String) {
        trackingEventHelper?.inputOtpClickBackEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(entryPoint = isFromPage))
    }

    fun trackOTPClickChangePhoneNumberEvent(isFromPage: String) {
        trackingEventHelper?.inputOtpClickChangePhoneNumberEvent(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(entryPoint = isFromPage)
        )
    }

    fun trackOTPClickResendCodeEvent(isFromPage: String) {
        trackingEventHelper?.inputOtpClickResendCodeEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(entryPoint = isFromPage))
    }

    fun trackInputOTPEmailLandingEvent(isFromPage: String) {
        trackingEventHelper?.inputOtpEmailLandingEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(entryPoint = isFromPage))
    }

    fun trackInputOtpClickInputEmailEvent(isFromPage: String) {
        trackingEventHelper?.inputOtpClickInputEmailEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(entryPoint = isFromPage))
    }

    /**
     * No entry point is passed, so TrackingParams keeps its defaults.
     */
    fun trackInputOtpEmailClickCloseEvent() {
        trackingEventHelper?.inputOtpEmailClickCloseEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    fun trackRegisterOTPSMSLandingEvent() {
        trackingEventHelper?.registerOTPSMSLandingEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    fun trackRegisterOTPSMSClickUnderstandEvent() {
        trackingEventHelper?.registerOTPSMSClickUnderstandEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    fun trackRegisterOTPSMSClickCloseEvent() {
        trackingEventHelper?.registerOTPSMSClickCloseEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }
}
