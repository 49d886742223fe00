/*
 * Runs the confirmation step of a profile edit and watches the failover OTP state for
 * `phoneNumber`. `verify` and `resendVerificationCode` each show the loader and call their use
 * case. They post a success body to `verifyLiveData` or `resendLiveData`, send server and unknown
 * errors to `genericErrorLiveData` and network errors to `networkErrorLiveData`, then hide the
 * loader. OTP polling is a loop between a 3-second timer job and a collector job, with both held
 * in fields and guarded by `@Synchronized`. Set `phoneNumber` before polling starts, because every
 * call to `getOtpState` reads it.
 */
package com.zalnelin.bluebird.ui.pages.editprofileconfirmation

import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.user.response.ProfileResponse
import com.zalnelin.bluebird.data.user.response.ResendActivationCodeResponse
import com.zalnelin.bluebird.domain.user.GetOtpStateUseCase
import com.zalnelin.bluebird.domain.user.ResendProfileUpdateUseCase
import com.zalnelin.bluebird.domain.user.VerifyProfileUpdateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.inputOtpScreenEvent
import com.zalnelin.bluebird.utils.extension.hasChanged
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import protobuf.Otp

class EditProfileConfirmationViewModel(private val verifyProfileUpdateUseCase: VerifyProfileUpdateUseCase,
                                       private val resendProfileUpdateUseCase: ResendProfileUpdateUseCase,
                                       private val getOtpStateUseCase: GetOtpStateUseCase) : BaseViewModel() {

    /**
     * Stays null until `setTrackingEventHelper` is called, so tracking calls made before that do
     * nothing.
     */
    private var eventHelper: TrackingEventHelper? = null

    internal val verifyLiveData = PostLiveData<ProfileResponse>()
    internal val resendLiveData = PostLiveData<ResendActivationCodeResponse>()

    var phoneNumber: String = ""
    /**
     * Receives the failover number parsed as an Int, or null when that number is not numeric.
     */
    val failureOtpLiveData = PostLiveData<Int?>()

    private var otpStateStreamHandler: Job? = null
    private var otpStateCollector: Job? = null
    /**
     * Holds the last accepted OTP response, which lets repeated emissions be told apart from new
     * ones.
     */
    private var otpStateResponse: GRPCUtils.GRPCResponse<Otp.GetFailoverOTPInfoResponse>? = null


    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun trackInputOTPScreenEvent(isFromPage: String) {
        eventHelper?.inputOtpScreenEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(entryPoint = isFromPage)
        )
    }

    fun verify(verificationId: Int, code: String) {
        viewModelScope.launch {
            showLoadingWidget()
            when (val response = verifyProfileUpdateUseCase.invoke(verificationId, code)) {
                is NetworkResponse.Success -> {
                    // The body is cast to `RetrofitResponse` and its `data` is cast to
                    // `ProfileResponse` before it is posted.
                    val data = (response.body as RetrofitResponse<*>).data as ProfileResponse
                    verifyLiveData.post(data)
                }

                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            // Runs after every `when` branch, so the loader is hidden on success and on each kind
            // of error.
            hideLoadingWidget()
        }
    }

    fun resendVerificationCode(verificationId: Int, verificationContentLocale: String) {
        viewModelScope.launch {
            showLoadingWidget()
            when (val response = resendProfileUpdateUseCase.invoke(verificationId, verificationContentLocale)) {
                is NetworkResponse.Success -> {
                    resendLiveData.post((response.body as RetrofitResponse<*>).data as ResendActivationCodeResponse)
                }

                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }

    fun isPhoneChanged(new: String): Boolean {
        val old = UserUtil.getUser()?.phone ?: ""
        // Plus signs are removed before comparing. For example, a stored "+62812" and a new
        // "62812" count as unchanged. A missing user is treated as an empty phone number.
        return old.replace("+", "") != new.replace("+", "")
    }

    // Polls the OTP state again after a short delay
    @Synchronized
    fun startOtpStateStreamHandler() {
        // Cancels any pending timer first, so at most one delayed poll is waiting.
        stopOtpStateStreamHandler()
        otpStateStreamHandler = viewModelScope.launch(Dispatchers.IO) {
            delay(3000)
            getOtpState()
        }
        otpStateStreamHandler?.start()
    }

    @Synchronized
    fun stopOtpStateStreamHandler() {
        otpStateStreamHandler?.cancel()
        otpStateStreamHandler = null
    }

    @Synchronized
    fun getOtpState() {
        // Cancels the previous collector, so only one OTP state stream is collected at a time.
        otpStateCollector?.cancel()
        otpStateCollector = viewModelScope.launch(Dispatchers.IO) {
            // Arms a timeout. If the stream emits nothing within 3 seconds, the timer calls
            // `getOtpState`, which cancels this collector and starts a new one.
            startOtpStateStreamHandler()
            getOtpStateUseCase(phoneNumber).collect { result ->
                stopOtpStateStreamHandler()
                if (result.isSuccess && result.data != null) {
                    // `otpStateResponse` is passed in as the earlier value and replaced inside the
                    // block, so only the accepted result is kept for the next comparison.
                    hasChanged(otpStateResponse, result) {
                        otpStateResponse = result
                        handleOtpStateSuccess(result.data as Otp.GetFailoverOTPInfoResponse)
                    }
                } else startOtpStateStreamHandler()
            }
        }
    }

    fun handleOtpStateSuccess(response: Otp.GetFailoverOTPInfoResponse) {
        // `postValue` allows posting from the IO dispatcher. For example, "4821" posts 4821, while
        // "" or "abc" posts null.
        failureOtpLiveData.postValue(response.failoverOTPInfo.number.toIntOrNull())
    }
}
