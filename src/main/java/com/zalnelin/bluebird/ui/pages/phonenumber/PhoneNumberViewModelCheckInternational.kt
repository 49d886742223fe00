/*
 * Checks a phone number with its country and region codes for phone login. It shows loading, calls
 * the use case, and routes the result: data goes to its LiveData, a 403 server error to the
 * OTP-limit signal, and other failures to the generic or network error LiveData.
 */
package com.zalnelin.bluebird.ui.pages.phonenumber

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

suspend fun PhoneNumberViewModel.checkPhoneNumberInternational(
        phoneNumber: String,
        countryCode: String,
        regionCode: String
) {
    showLoadingWidget()
    val result = checkPhoneNumberInternationalUseCase.invoke(
            phoneNumber, LoginTypeEnum.PHONE, countryCode, regionCode
    )
    when (result) {
        is NetworkResponse.Success -> {
            // A success with null data posts nothing.
            result.body.data?.let { onCheckPhoneNumberInternationalLiveData.post(it) }
            hideLoadingWidget()
        }
        is NetworkResponse.ServerError -> {
            // A server error without a body falls back to the general error response.
            if (result.body == null) genericErrorLiveData.value = GenericErrorResponse.generalError()
            else {
                // error code 403 means the OTP request limit was reached
                if (result.body?.errorCode == "403") showReachedOTPLimitLiveData.post()
                else genericErrorLiveData.value = result.body
            }
        }
        is NetworkResponse.NetworkError -> networkErrorLiveData.value = result.error
        is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
    }
    // Hides loading after every result type, including the error branches that do not hide it
    // themselves.
    hideLoadingWidget()
}
