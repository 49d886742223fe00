/*
 * Checks an e-voucher code locally and then confirms it with the server, publishing each outcome
 * through LiveData. isValidateEcv posts an error string resource, or null, and returns whether the
 * code passed. verifyEcv runs in viewModelScope: it shows the loading widget, maps each
 * NetworkResponse case to either the success action or an error LiveData inherited from
 * BaseViewModel, and then hides the widget.
 */
package com.zalnelin.bluebird.ui.pages.addevoucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.request.VerifyEcvRequest
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.VerifyEcvUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.validation.MinCharacterValidationRule
import com.zalnelin.bluebird.utils.validation.NotBlankValidationRule
import kotlinx.coroutines.launch

class AddEVoucherViewModel(private val verifyEcvUseCase: VerifyEcvUseCase, private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase) : BaseViewModel() {

    /**
     * Holds the result of the last check: a string resource id on failure, or null after a passing
     * code.
     */
    internal val ecvValidationLiveData = MutableLiveData<Int?>()

    /**
     * Fired once when the server confirms the voucher; it carries no payload.
     */
    val addECVLiveData = ActionLiveData()

    /**
     * Posts the error message resource if the code is invalid, null if valid.
     * Returns whether the code is valid.
     * */
    fun isValidateEcv(password: String): Boolean {

        // The rules run in order, blank first and then length. For example, "abc" passes the
        // not-blank rule but fails the six-character minimum. Both failures map to the same
        // message resource.
        val errorMessage: Int? = if (!NotBlankValidationRule().validate(password)) {
            R.string.add_ecv_code_min_characters_error
        } else if (!MinCharacterValidationRule(6).validate(password)) {
            R.string.add_ecv_code_min_characters_error
        } else {
            null
        }

        // postValue delivers asynchronously on the main thread, so observers see the value after
        // this method has already returned.
        ecvValidationLiveData.postValue(errorMessage)

        return errorMessage == null
    }

    fun verifyEcv(ecvCode: String) {
        viewModelScope.launch {
            showLoadingWidget()

            when (val result = verifyEcvUseCase(VerifyEcvRequest(ecvCode))) {
                is NetworkResponse.Success -> {
                    // A successful HTTP response still counts as a failure unless the body's
                    // isSuccess is true; a null flag is treated as false.
                    if (result.body.isSuccess.orFalse()) {
                        addECVLiveData.postAction()
                    } else {
                        genericErrorLiveData.value = GenericErrorResponse.generalError()
                    }
                }
                is NetworkResponse.ServerError -> {
                    // The server's error body is forwarded as it is, not replaced with the general
                    // error.
                    genericErrorLiveData.value = result.body
                }
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = result.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }

            // Reached after whichever branch of the when ran, so the loading widget is hidden for
            // every handled outcome.
            hideLoadingWidget()
        }

    }

}
