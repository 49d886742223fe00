/*
 * Checks the new password's length and sends it, together with the verification token, through the
 * create-new-password use case in viewModelScope. validatePasswordField publishes an error
 * resource (null when the value passes) and also returns whether the value passed, so the page can
 * use either result. A success that carries data is posted on createNewPasswordLiveData, failures
 * go to the inherited error LiveData, and the loading widget is shown for the duration of the
 * call. The two tracking methods send Google Analytics events with default params while a helper
 * is set.
 */
package com.zalnelin.bluebird.ui.pages.resetpasswordforget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.CreateNewPasswordResponse
import com.zalnelin.bluebird.domain.user.CreateNewPasswordUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.forgotPasswordClickConfirmEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.forgotPasswordNewPasswordLandingEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.validation.MinCharacterValidationRule
import kotlinx.coroutines.launch

/**
 * New password after a forgot-password OTP: sets it with the forgot-password token.
 */
class ResetPasswordForgetViewModel(
    private val createNewPasswordUseCase: CreateNewPasswordUseCase
) : BaseViewModel() {

    var trackingEventHelper: TrackingEventHelper? = null

    /**
     * Holds the error's string resource, or null when the password is acceptable.
     */
    val resetPasswordFieldValidationLiveData = MutableLiveData<Int?>()
    val createNewPasswordLiveData = PostLiveData<CreateNewPasswordResponse>()

    fun validatePasswordField(value: String): Boolean {
        // A value that MinCharacterValidationRule(8) rejects gets the min-character error
        // resource; any other value clears it to null.
        val errorMsgRes = if (!MinCharacterValidationRule(8).validate(value)) {
            R.string.reset_password_min_character_error
        } else null
        resetPasswordFieldValidationLiveData.value = errorMsgRes
        return errorMsgRes == null
    }

    fun createNewPassword(verificationToken: String, password: String) {
        viewModelScope.launch {
            showLoadingWidget()
            // A success whose data is null posts nothing, so the page gets neither a result nor an
            // error.
            when (val response = createNewPasswordUseCase(verificationToken, password)) {
                is NetworkResponse.Success -> response.body.data?.let { createNewPasswordLiveData.post(it) }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            // Hidden after any of the four outcomes.
            hideLoadingWidget()
        }
    }

    fun trackForgotPasswordNewPasswordLandingEvent() {
        // Both events carry default TrackingParams and are skipped while trackingEventHelper is
        // null.
        trackingEventHelper?.forgotPasswordNewPasswordLandingEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }

    fun trackForgotPasswordClickConfirmEvent() {
        trackingEventHelper?.forgotPasswordClickConfirmEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams())
    }
}
