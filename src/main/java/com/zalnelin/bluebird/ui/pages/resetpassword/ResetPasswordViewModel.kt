/*
 * Backs the reset-password screen. It checks the new password locally and runs the token check and
 * the reset as coroutines in viewModelScope. Each network call shows the loading widget first,
 * then branches on the NetworkResponse. On success, the body's data goes to that call's own
 * PostLiveData. Server, network and unknown failures go to error LiveData fields that
 * BaseViewModel provides. Field validation runs synchronously and also returns its result, so a
 * caller can stop before sending a reset.
 */
package com.zalnelin.bluebird.ui.pages.resetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.response.CheckForgotPasswordResponse
import com.zalnelin.bluebird.data.user.response.ResetPasswordResponse
import com.zalnelin.bluebird.domain.user.CheckForgotPasswordUseCase
import com.zalnelin.bluebird.domain.user.ResetPasswordUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.validation.MinCharacterValidationRule
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val checkForgotPasswordUseCase: CheckForgotPasswordUseCase
) : BaseViewModel() {
    /**
     * Holds the data of a successful reset response, which the type allows to be null.
     */
    internal val resetPasswordActionLiveData: PostLiveData<ResetPasswordResponse?> = PostLiveData()
    internal val checkForgotPasswordLiveData: PostLiveData<CheckForgotPasswordResponse?> = PostLiveData()
    /**
     * Holds the string resource id of the current password error, or null when the last checked
     * value passed.
     */
    internal val resetPasswordFieldValidationLiveData = MutableLiveData<Int?>()

    fun validatePasswordField(value: String): Boolean{
        var errorMsgRes: Int? = null

        // The rule is built on each call with 8 as its parameter. When it passes, null is posted,
        // which clears any earlier error shown for the field.
        val passwordMinCharacter = MinCharacterValidationRule(8)
        if (!passwordMinCharacter.validate(value))
            errorMsgRes = R.string.reset_password_min_character_error

        resetPasswordFieldValidationLiveData.postValue(errorMsgRes)

        // The returned Boolean matches what was just posted: true only when no error resource was
        // set.
        return errorMsgRes == null
    }

    fun resetPassword(verificationToken: String, password: String) {
        viewModelScope.launch {
            // Shown before the suspend call so the widget is up while the request is in flight.
            showLoadingWidget()
            val response = resetPasswordUseCase.invoke(verificationToken, password)
            // Success is delivered with postValue, while the failure branches set value directly
            // on the inherited error LiveData.
            when(response){
                is NetworkResponse.Success -> {
                    resetPasswordActionLiveData.postValue(response.body.data)
                    hideLoadingWidget()
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            // Runs after every branch, so the widget is also hidden on failures.
            hideLoadingWidget()
        }
    }

    /**
     * Follows the same flow as resetPassword, but sends only the verification token and delivers
     * the result to checkForgotPasswordLiveData.
     */
    fun checkForgotPassword(verificationToken: String) {
        viewModelScope.launch {
            showLoadingWidget()
            val response = checkForgotPasswordUseCase.invoke(verificationToken)
            when(response){
                is NetworkResponse.Success -> {
                    checkForgotPasswordLiveData.postValue(response.body.data)
                    hideLoadingWidget()
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }
}
